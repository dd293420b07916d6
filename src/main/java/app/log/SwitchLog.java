/*
 * Writes a debug line under the tag SwitchLog when a switch finishes.
 */
package app.log;

import android.util.Log;

/** Logs provider switches. */
public final class SwitchLog {

    public static void finished(String name) {
        Log.d("SwitchLog", "Switch to " + name + " finished");
    }
}
