package h8;

import android.util.Log;

/** Tagged logging; the message tells where in the code the call was made. */
public final class Logger {

    private static String where() {
        return String.valueOf(new Throwable().getStackTrace()[2]);
    }

    public static void a(String tag) {
        Log.d(i(tag), where());
    }

    public static void c(String tag) {
        Log.e(i(tag), where());
    }

    public static void j(String tag) {
        Log.i(i(tag), where());
    }

    public static void k(String tag) {
        Log.w(i(tag), where());
    }

    /** Whether tag logs at level. */
    public static boolean g(int level, String tag) {
        return Log.isLoggable(tag, level);
    }

    /** The tag cut to the 23 characters Log takes. */
    public static String i(String tag) {
        return tag.length() <= 23 ? tag : tag.substring(0, 23);
    }
}
