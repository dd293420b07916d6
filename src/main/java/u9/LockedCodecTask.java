package u9;

import app.camera.CodecWrapper;

/** Kind 9: runs task b under the callback lock of codec adapter a, after both report no error. */
public final class LockedCodecTask implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public LockedCodecTask(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        CodecWrapper adapter = (CodecWrapper) a;
        ((z2.AsynchronousMediaCodecBufferEnqueuer) adapter.lock).d();
        z2.AsynchronousMediaCodecCallback callback = (z2.AsynchronousMediaCodecCallback) adapter.callbackState;
        synchronized (callback.a) {
            callback.b();
            ((Runnable) b).run();
        }
    }
}
