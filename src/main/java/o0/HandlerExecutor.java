package o0;

import android.os.Handler;

import java.util.concurrent.Executor;

/** An executor that runs each task on the thread of its handler; a refused post goes to h4.ThrowHelper.h. */
public final class HandlerExecutor implements Executor {

    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable task) {
        if (!handler.post(task)) {
            h4.ThrowHelper.h(handler);
        }
    }
}
