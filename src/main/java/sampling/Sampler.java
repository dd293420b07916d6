package sampling;

import samples.SampleStream;

/** Segment index questions: numbers, times and the segment for a number. */
public interface Sampler {
    SampleStream getSample(long segmentNum);

    long getOffsetUs(long segmentNum);

    long getDurationUs(long timeUs, long periodDurationUs);

    long getOffset(long periodDurationUs);

    long getDelay(long periodDurationUs, long nowUnixTimeUs);

    long getStartTime(long periodDurationUs, long nowUnixTimeUs);

    long resolveTime(long segmentNum, long periodDurationUs);

    long getLastTime(long periodDurationUs, long nowUnixTimeUs);

    boolean isEnabled();
}
