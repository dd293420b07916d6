package app.util;

import android.util.Log;

/** Log lines under the camera tag "CXCP". */
public final class ErrorLog {

    static final String TAG = "CXCP";

    /** True when debug lines are logged for the tag. */
    public static boolean isLoggable(String tag) {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    /** Logs the caller's stack as a warning. */
    public static void trace() {
        Log.w(TAG, "trace", new Throwable());
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
