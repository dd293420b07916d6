package h4;

import android.os.Handler;

import java.util.concurrent.RejectedExecutionException;

/** What a Handler that refuses a post leads to. */
public final class d_2 {

    /** Reports that the handler's looper is quitting: the task is rejected. */
    public static void h(Handler handler) {
        throw new RejectedExecutionException(handler + " is shutting down");
    }
}
