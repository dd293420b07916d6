package j2;

import java.util.Arrays;

/** A timeline of one window: the uid of each period and its position in the window (ms). */
public class Timeline {

    public final Object[] periodUids;
    public final long[] positionsInWindowMs;

    public Timeline(Object[] periodUids, long[] positionsInWindow) {
        this.periodUids = periodUids;
        this.positionsInWindowMs = positionsInWindow;
    }

    /** Whether the timeline has no period. */
    public boolean p() {
        return periodUids.length == 0;
    }

    /** Fills period with the period of uid; a uid not in the timeline fails. */
    public Period g(Object uid, Period period) {
        int index = Arrays.asList(periodUids).indexOf(uid);
        h8.Preconditions.p(index >= 0);
        period.uid = uid;
        period.windowIndex = 0;
        period.e = positionsInWindowMs[index];
        return period;
    }
}
