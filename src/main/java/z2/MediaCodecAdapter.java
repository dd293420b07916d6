package z2;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/** A codec adapter: the codec's buffers and settings behind non-blocking dequeue calls. */
public interface MediaCodecAdapter {

    void release();

    /** The current output format. */
    MediaFormat k();

    void o(Surface surface);

    void b(Bundle params);

    /** Releases an output buffer to be rendered at renderTimeNs. */
    void e(long renderTimeNs, int index);

    /** Releases an output buffer without rendering it. */
    void f(int index);

    void flush();

    ByteBuffer n(int index);

    void i(int scalingMode);

    void m();

    ByteBuffer q(int index);

    /** Queues size bytes of input buffer index. */
    void c(int index, int size, long presentationTimeUs, int flags);

    /** Queues an encrypted input buffer. */
    void a(int index, p2.SampleCryptoInfo info, long presentationTimeUs, int flags);

    void p(m3.FrameRenderedListener listener, Handler handler);

    boolean g(x1.OnBufferAvailableListener listener);

    /** Runs task while no callback changes the queues. */
    void j(u9.LockedCodecTask task);

    void v(ArrayList<String> parameterNames);

    void u(ArrayList<String> parameterNames);

    /** An input buffer index, or -1. */
    int s();

    /** An output buffer index, -2 for a format change, or -1. */
    int d(MediaCodec.BufferInfo bufferInfo);
}
