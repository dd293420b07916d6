package logging;

import android.util.Log;

/** Log lines of the audio renderer. */
public final class AudioLog {
    public static final String TAG = "AudioRenderer";

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
