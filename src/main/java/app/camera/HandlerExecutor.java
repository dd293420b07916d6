/*
 * Runs each Runnable on a target fixed at construction. Kinds 0 to 3 post to a Handler, and kind 4
 * passes the task to a single-thread ExecutorService. The int-only constructor builds its own
 * target, which is a main-looper Handler for every kind except 4.
 */
package app.camera;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Executor that posts to a Handler or runs on a single-thread executor, depending on [kind]. */
public final class HandlerExecutor implements executor.CallbackExecutor {
    public final int kind;
    public final Object target;

    /**
     * Volatile, so a value assigned by one thread is seen by others.
     */
    public static volatile HandlerExecutor instance = null;

    public HandlerExecutor(Handler handlerArg) {
        kind = 0;
        this.target = handlerArg;
    }

    /**
     * The caller picks the kind. A kind of 4 here would make execute cast the Handler to
     * ExecutorService.
     */
    public HandlerExecutor(Handler handler, int _kind) {
        kind = _kind;
        target = handler;
    }

    public HandlerExecutor(int _kind) {
        kind = _kind;
        switch (_kind) {
            case 4:
                // Its threads come from o0.CameraThreadFactory, built with argument 0.
                target = Executors.newSingleThreadExecutor(new o0.CameraThreadFactory(0));
                break;
            default:
                target = new Handler(Looper.getMainLooper());
                break;
        }
    }

    @Override
    public void execute(Runnable r) {
        switch (kind) {
            case 0: {
                var handler = (Handler) target;
                // A null runnable throws before anything is posted.
                r.getClass();
                // Handler.post returns false when the looper is exiting. In that case the handler
                // is passed to h4.ThrowHelper.h. A null runnable throws before posting.
                if (!handler.post(r)) {
                    h4.ThrowHelper.h(handler);
                }
                break;
            }
            // Unlike kinds 0, 2 and 3, this kind does not check for null and ignores a false
            // result from post.
            case 1: {
                ((Handler) target).post(r);
                break;
            }
            case 2: {
                var handler = (Handler) target;
                r.getClass();
                if (!handler.post(r)) {
                    h4.ThrowHelper.h(handler);
                }
                break;
            }
            case 3: {
                var handler = (Handler) target;
                r.getClass();
                if (!handler.post(r)) {
                    h4.ThrowHelper.h(handler);
                }
                break;
            }
            default: {
                ((ExecutorService) target).execute(r);
                break;
            }
        }
    }
}
