package usecase;

import java.util.Objects;

/** How a surface's colours are encoded (0 unspecified, 1 SDR, 2 HDR unspecified) and at what bit depth. */
public final class DynamicRange {

    public static final DynamicRange SDR = new DynamicRange(1, 8);
    public static final DynamicRange BIT_DEPTH_10_UNSPECIFIED = new DynamicRange(0, 10);

    public final int encoding;
    public final int bitDepth;

    public DynamicRange(int encoding, int bitDepth) {
        this.encoding = encoding;
        this.bitDepth = bitDepth;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DynamicRange && ((DynamicRange) o).encoding == encoding && ((DynamicRange) o).bitDepth == bitDepth;
    }

    @Override
    public int hashCode() {
        return Objects.hash(encoding, bitDepth);
    }
}
