package encoding;

import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.util.ArrayDeque;

/** Writes encoded samples to one track of a MediaMuxer; samples that come before the track wait. */
public final class SampleWriter {
    public final MediaMuxer muxer;

    public final ArrayDeque<Sample> pendingSamples = new ArrayDeque<>();

    public int trackIndex = -1;

    public SampleWriter(MediaMuxer muxer) {
        this.muxer = muxer;
    }

    /** Adds the track, starts the muxer and writes what waited. */
    public void addTrack(MediaFormat format) {
        trackIndex = muxer.addTrack(format);
        muxer.start();
        flush();
    }

    public void flush() {
        Sample sample;
        while ((sample = pendingSamples.poll()) != null) {
            muxer.writeSampleData(trackIndex, sample.data, sample.info);
        }
    }
}
