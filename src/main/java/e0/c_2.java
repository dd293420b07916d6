package e0;

import android.view.Surface;

/** The outcome of a provided surface: a result code (0: used and done with) and the surface. */
public final class c_2 {

    public final int a;
    public final Surface b;

    public c_2(int code, Surface surface) {
        this.a = code;
        this.b = surface;
    }
}
