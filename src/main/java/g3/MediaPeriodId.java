package g3;

import java.util.Objects;

/** A media-period id: period uid a, ad group c and ad index d (-1 when not an ad), window sequence e. */
public final class MediaPeriodId {

    public final Object a;
    public final int c;
    public final int d;
    public final long e;

    public MediaPeriodId(Object periodUid, int adGroupIndex, int adIndexInGroup, long windowSequenceNumber) {
        this.a = periodUid;
        this.c = adGroupIndex;
        this.d = adIndexInGroup;
        this.e = windowSequenceNumber;
    }

    /** Whether the period is an ad. */
    public boolean b() {
        return c != -1;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MediaPeriodId)) {
            return false;
        }
        MediaPeriodId id = (MediaPeriodId) other;
        return a.equals(id.a) && c == id.c && d == id.d && e == id.e;
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, c, d, e);
    }
}
