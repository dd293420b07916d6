package encoding;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

/** One encoded chunk with its presentation time and flags. */
public final class Sample {
    public final ByteBuffer data;

    public final MediaCodec.BufferInfo info;

    public Sample(ByteBuffer data, MediaCodec.BufferInfo info) {
        this.data = data;
        this.info = info;
    }
}
