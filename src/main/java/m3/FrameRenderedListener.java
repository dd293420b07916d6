package m3;

/** Told when the codec has rendered a frame. */
public interface FrameRenderedListener {

    void onFrameRendered(z2.MediaCodecAdapter codec, long presentationTimeUs, long nanoTime);
}
