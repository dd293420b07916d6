package z2;

import android.media.MediaCodec;
import android.os.Bundle;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Hands input buffers and parameters to the codec on its own handlerThread, in the order they come; a
 * failure there is kept and rethrown by the caller's next d().
 */
public final class AsynchronousMediaCodecBufferEnqueuer {
    public final MediaCodec codec;
    public final HandlerThread handlerThread;
    private Handler handler;
    private final AtomicReference<RuntimeException> error = new AtomicReference<>();

    public AsynchronousMediaCodecBufferEnqueuer(MediaCodec codec, HandlerThread thread) {
        this.codec = codec;
        this.handlerThread = thread;
    }

    public void start() {
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    /** Queues size bytes from the start of input buffer index. */
    public void c(int index, int size, long presentationTimeUs, int flags) {
        d();
        post(() -> codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags));
    }

    public void a(int index, p2.SampleCryptoInfo info, long presentationTimeUs, int flags) {
        d();
        post(() -> codec.queueSecureInputBuffer(index, 0, info.frameworkCryptoInfo, presentationTimeUs, flags));
    }

    public void b(Bundle params) {
        d();
        post(() -> codec.setParameters(params));
    }

    private void post(Runnable work) {
        handler.post(() -> {
            try {
                work.run();
            } catch (RuntimeException e) {
                error.compareAndSet(null, e);
            }
        });
    }

    /** Drops what is not handed over yet and waits for what is being handed over. */
    public void flush() {
        handler.removeCallbacksAndMessages(null);
        ConditionVariable idle = new ConditionVariable();
        handler.post(idle::open);
        idle.block();
    }

    public void shutdown() {
        flush();
        handlerThread.quit();
    }

    /** Throws the failure kept from the thread, once. */
    public void d() {
        RuntimeException e = error.getAndSet(null);
        if (e != null) throw e;
    }
}
