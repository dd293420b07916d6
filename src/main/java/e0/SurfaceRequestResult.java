package e0;

import android.view.Surface;

/** The outcome of a provided surface: a result code (0: used and done with) and the surface. */
public final class SurfaceRequestResult {

    public final int resultCode;
    public final Surface surface;

    public SurfaceRequestResult(int code, Surface surface) {
        this.resultCode = code;
        this.surface = surface;
    }
}
