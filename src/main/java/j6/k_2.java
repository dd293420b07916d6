package j6;

import android.os.SystemClock;

/** Merged class. Kind 19 is the monotonic clock, kind 20 the wall clock; kind 11 a plain payload. */
public class k_2 {

    public final int kind;

    public k_2(int kind) {
        this.kind = kind;
    }

    /** The current time in milliseconds on this kind's clock. */
    public long s() {
        switch (kind) {
            case 19:
                return SystemClock.elapsedRealtime();
            default:
                return System.currentTimeMillis();
        }
    }
}
