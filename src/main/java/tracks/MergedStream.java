/*
 * A fixed-length, read-only view over the track groups given at construction.
 */
package tracks;

import segments.SegmentInfo;

/** Track groups in the order given. */
public final class MergedStream {
    public final int length;
    private final SegmentInfo[] groups;

    /**
     * The varargs array is kept as passed rather than copied, so length never changes afterwards.
     */
    public MergedStream(SegmentInfo... groups) {
        this.groups = groups;
        this.length = groups.length;
    }

    /**
     * An index outside 0 to length minus one throws ArrayIndexOutOfBoundsException.
     */
    public SegmentInfo get(int index) {
        return groups[index];
    }
}
