package m2;

import android.os.Handler;

/** A handler of a thread. */
public final class ThreadHandle {

    public final Handler handler;

    public ThreadHandle(Handler handler) {
        this.handler = handler;
    }
}
