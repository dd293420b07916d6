/*
 * Computes the preview cap once from the device's displays and caches it under lock. Later calls
 * return that first value even if the displays change.
 */
package capture;

import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.util.Size;
import android.view.Display;

/** The preview size cap: the largest display, in landscape, no larger than 1080p. */
public final class DisplaySizes {

    public final Object lock = new Object();
    public Size cachedPreviewSize;
    private final Context context;

    public DisplaySizes(Context context) {
        this.context = context;
    }

    public Size computePreviewSize() {
        int width = 0;
        int height = 0;
        for (Display display : ((DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE)).getDisplays()) {
            Point size = new Point();
            display.getRealSize(size);
            // Keeps the display with the largest pixel area and turns it landscape: a 1080x2400
            // display gives 2400x1080.
            if (size.x * size.y > width * height) {
                width = Math.max(size.x, size.y);
                height = Math.min(size.x, size.y);
            }
        }
        // 2400x1080 is 2,592,000 pixels, above 2,073,600, so the cap falls back to 1920x1080, as
        // it does when there are no displays. A 2000x1000 display passes as is.
        return width * height > 1920 * 1080 || width == 0 ? new Size(1920, 1080) : new Size(width, height);
    }

    public Size getPreviewSize() {
        synchronized (lock) {
            if (cachedPreviewSize == null) {
                cachedPreviewSize = computePreviewSize();
            }
            return cachedPreviewSize;
        }
    }
}
