package o0;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/** An executor that runs each task on the thread of handler a. */
public final class c_2 implements Executor {

    public final Handler a;

    public c_2(Handler handler) {
        this.a = handler;
    }

    @Override
    public void execute(Runnable task) {
        if (!a.post(task)) {
            throw new RejectedExecutionException(a + " is shutting down");
        }
    }
}
