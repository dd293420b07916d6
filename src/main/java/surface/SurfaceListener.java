package surface;

import android.os.Handler;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

/** The single-input surface processor of a node: u0.DefaultSurfaceProcessor with its released flag and safe submission. */
public class SurfaceListener extends u0.DefaultSurfaceProcessor {

    public final AtomicBoolean released = new AtomicBoolean();

    public SurfaceListener(Handler glHandler) {
        super(glHandler);
    }

    /** Runs task on the GL thread; onFailure runs instead once released or when the thread refuses it. */
    public void submit(Runnable task, Runnable onFailure) {
        try {
            W.execute(() -> {
                if (released.get()) {
                    onFailure.run();
                } else {
                    task.run();
                }
            });
        } catch (RejectedExecutionException e) {
            onFailure.run();
        }
    }
}
