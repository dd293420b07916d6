package m2;

import android.os.Handler;

/** A handler of a thread. */
public final class ThreadHandle {

    public final Handler a;

    public ThreadHandle(Handler handler) {
        this.a = handler;
    }
}
