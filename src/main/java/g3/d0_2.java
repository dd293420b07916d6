package g3;

import java.util.Objects;

/** A media-period id: period uid a, ad group c and ad index d (-1 when not an ad), window sequence e. */
public final class d0_2 {

    public final Object a;
    public final int c;
    public final int d;
    public final long e;

    public d0_2(Object periodUid, int adGroupIndex, int adIndexInGroup, long windowSequenceNumber) {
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
        if (!(other instanceof d0_2)) {
            return false;
        }
        d0_2 id = (d0_2) other;
        return a.equals(id.a) && c == id.c && d == id.d && e == id.e;
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, c, d, e);
    }
}
