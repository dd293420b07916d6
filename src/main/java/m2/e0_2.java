package m2;

/** The timestamp adjuster of a transport-stream extractor: media.TimestampAdjuster under its other name. */
public final class e0_2 extends media.TimestampAdjuster {

    public e0_2(long firstSampleTimestampUs) {
        super(firstSampleTimestampUs);
    }
}
