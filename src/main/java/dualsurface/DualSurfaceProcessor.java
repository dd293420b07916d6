package dualsurface;

import android.os.Handler;

import surface.SurfaceListener;

/** The two-input surface processor; its outputs are registered on its GL thread. */
public class DualSurfaceProcessor extends SurfaceListener {

    public DualSurfaceProcessor(Handler glHandler) {
        super(glHandler);
    }
}
