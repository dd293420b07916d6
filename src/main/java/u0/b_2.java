package u0;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import scanner.events.DispatchTask;

/** Frees an input surface of processor a once the camera is done with it. */
public final class b_2 implements q1.Consumer {

    public final c_2 a;
    public final e0.SurfaceRequest b;
    public final SurfaceTexture c;
    public final Surface d;

    public b_2(c_2 processor, e0.SurfaceRequest request, SurfaceTexture texture, Surface surface) {
        this.a = processor;
        this.b = request;
        this.c = texture;
        this.d = surface;
    }

    @Override
    public void accept(Object result) {
        synchronized (b.a) {
            b.l = null;
            b.m = null;
        }
        c.setOnFrameAvailableListener(null);
        new DispatchTask(22, d, c).run();
        a.c0--;
    }
}
