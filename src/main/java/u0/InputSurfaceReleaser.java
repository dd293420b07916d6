package u0;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import scanner.events.DispatchTask;

/** Frees an input surface of processor a once the camera is done with it. */
public final class InputSurfaceReleaser implements q1.Consumer {

    public final DefaultSurfaceProcessor a;
    public final e0.SurfaceRequest b;
    public final SurfaceTexture c;
    public final Surface d;

    public InputSurfaceReleaser(DefaultSurfaceProcessor processor, e0.SurfaceRequest request, SurfaceTexture texture, Surface surface) {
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
