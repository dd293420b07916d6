package m2;

/** A timestamp adjuster, starting from its first sample's time. */
public final class e0_2 {

    public final long firstSampleTimestampUs;

    public e0_2(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }
}
