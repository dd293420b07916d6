package j6;

import android.os.SystemClock;

/** Merged class. Kind 19 is the monotonic clock, kind 20 the wall clock; kind 11 a plain payload. */
public class Clock {

    public final int kind;

    public Clock(int kind) {
        this.kind = kind;
    }

    /** The current time in milliseconds on this kind's clock. */
    public long getTime() {
        switch (kind) {
            case 19:
                return SystemClock.elapsedRealtime();
            default:
                return System.currentTimeMillis();
        }
    }
}
