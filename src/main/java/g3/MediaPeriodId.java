/*
 * Value type that identifies a media period by its uid, ad position and window sequence number.
 * Two ids are equal only when all four fields match, and hashCode covers the same fields.
 */
package g3;

import java.util.Objects;

/** A media-period id: period uid a, adGroupIndex and adIndexInGroup (-1 when not an ad), windowSequenceNumber. */
public final class MediaPeriodId {

    public final Object a;
    public final int adGroupIndex;
    public final int adIndexInGroup;
    public final long windowSequenceNumber;

    public MediaPeriodId(Object periodUid, int adGroupIndex, int adIndexInGroup, long windowSequenceNumber) {
        this.a = periodUid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInGroup = adIndexInGroup;
        this.windowSequenceNumber = windowSequenceNumber;
    }

    /** Whether the period is an ad. */
    public boolean b() {
        // Only adGroupIndex is checked. -1 marks content and any other value marks an ad, whatever
        // adIndexInGroup holds.
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MediaPeriodId)) {
            return false;
        }
        MediaPeriodId id = (MediaPeriodId) other;
        // The uid is compared with equals, so a must be non-null on the receiving id.
        return a.equals(id.a) && adGroupIndex == id.adGroupIndex && adIndexInGroup == id.adIndexInGroup && windowSequenceNumber == id.windowSequenceNumber;
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, adGroupIndex, adIndexInGroup, windowSequenceNumber);
    }
}
