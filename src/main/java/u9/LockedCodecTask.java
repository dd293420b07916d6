/*
 * Runs task under the codec callback's lock, first calling d() on the buffer enqueuer and b() on
 * the callback.
 */
package u9;

import app.camera.CodecWrapper;

/** Kind 9: runs task under the callback lock of codecAdapter, after both report no error. */
public final class LockedCodecTask implements Runnable {
    public final int kind;
    public final Object codecAdapter;
    public final Object task;

    public LockedCodecTask(int kind, Object a, Object b) {
        this.kind = kind;
        this.codecAdapter = a;
        this.task = b;
    }

    @Override
    public void run() {
        // codecAdapter and task are stored as Object and cast here, so passing another type fails
        // with ClassCastException only when the task runs.
        CodecWrapper adapter = (CodecWrapper) codecAdapter;
        ((z2.AsynchronousMediaCodecBufferEnqueuer) adapter.lock).d();
        z2.AsynchronousMediaCodecCallback callback = (z2.AsynchronousMediaCodecCallback) adapter.callbackState;
        // The lock is taken after d(); if b() throws, task does not run and the lock is released
        // as the exception leaves.
        synchronized (callback.a) {
            callback.b();
            ((Runnable) task).run();
        }
    }
}
