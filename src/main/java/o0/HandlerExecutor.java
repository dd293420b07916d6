package o0;

import android.os.Handler;

import java.util.concurrent.Executor;

/** An executor that runs each task on the thread of handler a; a refused post goes to h4.ThrowHelper.h. */
public final class HandlerExecutor implements Executor {

    public final Handler a;

    public HandlerExecutor(Handler handler) {
        this.a = handler;
    }

    @Override
    public void execute(Runnable task) {
        if (!a.post(task)) {
            h4.ThrowHelper.h(a);
        }
    }
}
