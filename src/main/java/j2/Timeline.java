package j2;

import java.util.Arrays;

/** A timeline of one window: the uid of each period and its position in the window (ms). */
public class Timeline {

    public final Object[] c;
    public final long[] d;

    public Timeline(Object[] periodUids, long[] positionsInWindow) {
        this.c = periodUids;
        this.d = positionsInWindow;
    }

    /** Whether the timeline has no period. */
    public boolean p() {
        return c.length == 0;
    }

    /** Fills period with the period of uid; a uid not in the timeline fails. */
    public Period g(Object uid, Period period) {
        int index = Arrays.asList(c).indexOf(uid);
        h8.Preconditions.p(index >= 0);
        period.a = uid;
        period.c = 0;
        period.e = d[index];
        return period;
    }
}
