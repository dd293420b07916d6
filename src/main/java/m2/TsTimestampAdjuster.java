package m2;

/** The timestamp adjuster of a transport-stream extractor: media.TimestampAdjuster under its other name. */
public final class TsTimestampAdjuster extends media.TimestampAdjuster {

    public TsTimestampAdjuster(long firstSampleTimestampUs) {
        super(firstSampleTimestampUs);
    }
}
