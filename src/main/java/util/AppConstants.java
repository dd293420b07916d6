package util;

import android.os.Build;

public final class AppConstants {
    /** The device this runs on, for logs. */
    public static final String deviceInfo = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", "
            + Build.VERSION.SDK_INT;

    private AppConstants() {
    }

    /** Milliseconds to microseconds; the unset time and the end-of-source time stay as they are. */
    public static long msToUs(long timeMs) {
        return timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
    }
}
