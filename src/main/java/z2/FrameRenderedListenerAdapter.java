package z2;

import android.media.MediaCodec;

/** Kind 0: hands the codec's frame-rendered events to a listener, with the adapter as the codec. */
public final class FrameRenderedListenerAdapter implements MediaCodec.OnFrameRenderedListener {
    public final MediaCodecAdapter adapter;
    public final m3.FrameRenderedListener listener;
    public final int kind;

    public FrameRenderedListenerAdapter(MediaCodecAdapter adapter, m3.FrameRenderedListener listener, int kind) {
        this.adapter = adapter;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        listener.onFrameRendered(adapter, presentationTimeUs, nanoTime);
    }
}
