/*
 * Keeps the output surfaces and releases them all at once, then empties the list.
 */
package render;

import android.view.Surface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The output surfaces rendered into; released together. */
public final class RenderContext {
    public final List<Surface> surfaces = new CopyOnWriteArrayList<>();

    public void release() {
        for (Surface surface : surfaces) {
            surface.release();
        }
        // Clearing after release means a second release call finds no surfaces to release again.
        surfaces.clear();
    }
}
