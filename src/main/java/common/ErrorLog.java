package common;

import android.util.Log;

/** Error lines under the caller's tag. */
public final class ErrorLog {

    public static void logError(String tag) {
        Log.e(tag, "Failed to get output formats from StreamConfigurationMap");
    }
}
