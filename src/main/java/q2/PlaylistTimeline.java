package q2;

import j2.s0_2;
import j2.u0_2;

import java.util.Arrays;

/** The playlist timeline: one child timeline per media item, item i being window i. */
public final class PlaylistTimeline extends u0_2 {

    public final u0_2[] h;

    public PlaylistTimeline(u0_2... children) {
        super(new Object[0], new long[0]);
        this.h = children;
    }

    @Override
    public boolean p() {
        return Arrays.stream(h).allMatch(u0_2::p);
    }

    @Override
    public s0_2 g(Object uid, s0_2 period) {
        for (int i = 0; i < h.length; i++) {
            if (Arrays.asList(h[i].c).contains(uid)) {
                h[i].g(uid, period);
                period.c = i;
                return period;
            }
        }
        h8.Preconditions.p(false);
        return period;
    }
}
