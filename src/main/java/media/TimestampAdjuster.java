package media;

/**
 * Turns 33-bit 90 kHz stream timestamps into microseconds: wraparounds are followed, and the first
 * timestamp is shifted to the given first sample time.
 */
public class TimestampAdjuster {
    private static final long WRAP = 1L << 33;
    public final long firstSampleTimestampUs;
    public long timestampOffsetUs = -9223372036854775807L;
    private long lastTimestamp = -9223372036854775807L;

    public TimestampAdjuster(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }

    public long adjust(long timestamp) {
        if (lastTimestamp != -9223372036854775807L) {
            // Of the wraparounds around the last timestamp, the nearest one is taken.
            long wraps = (lastTimestamp + WRAP / 2) / WRAP;
            long below = timestamp + WRAP * (wraps - 1);
            long within = timestamp + WRAP * wraps;
            timestamp = Math.abs(below - lastTimestamp) < Math.abs(within - lastTimestamp) ? below : within;
        }
        lastTimestamp = timestamp;
        long timeUs = timestamp * 1000000L / 90000L;
        if (timestampOffsetUs == -9223372036854775807L) {
            timestampOffsetUs = firstSampleTimestampUs - timeUs;
        }
        return timeUs + timestampOffsetUs;
    }
}
