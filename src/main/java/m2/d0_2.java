package m2;

import android.os.Handler;

/** A handler of a thread. */
public final class d0_2 {

    public final Handler a;

    public d0_2(Handler handler) {
        this.a = handler;
    }
}
