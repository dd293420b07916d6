/*
 * Writes warnings to the Android log under one fixed tag.
 */
package media;

import android.util.Log;

public final class AudioLog {
    private static final String TAG = "Media";

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
