package e0;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

import scanner.events.DispatchTask;

/**
 * A camera's request for a surface of resolution b. k is its transformation info, which listener
 * l hears of on executor m; the provider of the surface hears on its own executor when the camera
 * is done with it.
 */
public final class SurfaceRequest {

    public final Object a = new Object();
    public final Size b;
    public TransformationInfo k;
    public ForwardingCameraListener l;
    public Executor m;
    public Surface providedSurface;
    public Executor resultExecutor;
    public q1.Consumer resultListener;

    public SurfaceRequest(Size resolution) {
        this.b = resolution;
    }

    /** Provides the surface; listener hears on executor when the camera is done with it. */
    public void a(Surface surface, Executor executor, q1.Consumer listener) {
        synchronized (a) {
            providedSurface = surface;
            resultExecutor = executor;
            resultListener = listener;
        }
    }

    /** The camera is done with the provided surface: its provider gets code 0. */
    public void notifySurfaceUsed() {
        DispatchTask done;
        Executor executor;
        synchronized (a) {
            done = new DispatchTask(8, resultListener, new SurfaceRequestResult(0, providedSurface));
            executor = resultExecutor;
        }
        executor.execute(done);
    }
}
