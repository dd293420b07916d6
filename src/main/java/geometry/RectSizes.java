/*
 * Converts a rectangle to a Size of its width and height.
 */
package geometry;

import android.graphics.Rect;
import android.util.Size;

public final class RectSizes {

    public static Size toSize(Rect rect) {
        return new Size(rect.width(), rect.height());
    }
}
