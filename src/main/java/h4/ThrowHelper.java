package h4;

import android.os.Handler;

import java.util.concurrent.RejectedExecutionException;

import kotlin.NoWhenBranchMatchedException;

/** What a Handler that refuses a post leads to. */
public final class ThrowHelper {

    /** Reports that the handler's looper is quitting: the task is rejected. */
    public static void h(Handler handler) {
        throw new RejectedExecutionException(handler + " is shutting down");
    }

    /** Reports that no branch of a when matched the value. */
    public static void n() {
        throw new NoWhenBranchMatchedException();
    }
}
