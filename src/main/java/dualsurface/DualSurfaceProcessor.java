package dualsurface;

import android.os.Handler;

import surface.SurfaceListener;

/** The two-input surface processor: it renders both inputs into its outputs on one GL thread. */
public class DualSurfaceProcessor extends SurfaceListener {

    public DualSurfaceProcessor(Handler glHandler) {
        super(glHandler);
    }
}
