/*
 * Joins child timelines into one playlist, where child i is window i. Period lookups go to
 * whichever child lists the uid.
 */
package q2;

import j2.Period;
import j2.Timeline;

import java.util.Arrays;

/** The playlist timeline: one child timeline per media item, item i being window i. */
public final class PlaylistTimeline extends Timeline {

    public final Timeline[] h;

    public PlaylistTimeline(Timeline... children) {
        // The playlist keeps no periods or durations of its own; all of that data lives in the
        // children.
        super(new Object[0], new long[0]);
        this.h = children;
    }

    @Override
    public boolean p() {
        // allMatch is true on an empty array, so a playlist with no children counts as empty.
        return Arrays.stream(h).allMatch(Timeline::p);
    }

    @Override
    public Period g(Object uid, Period period) {
        for (int i = 0; i < h.length; i++) {
            if (Arrays.asList(h[i].periodUids).contains(uid)) {
                h[i].g(uid, period);
                // Replaces the child's window index with the child's position, so a uid found in
                // h[2] gives index 2.
                period.windowIndex = i;
                return period;
            }
        }
        // Reached only when no child lists uid.
        h8.Preconditions.p(false);
        return period;
    }
}
