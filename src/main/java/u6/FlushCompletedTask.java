/*
 * Runs on the codec callback's thread after a flush, counting down l and acting once the count
 * settles.
 */
package u6;

import z2.AsynchronousMediaCodecCallback;

/** Kind 11: a flush of the codec callback has completed on its thread. */
public final class FlushCompletedTask implements Runnable {
    public final int kind;
    public final Object target;

    public FlushCompletedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        AsynchronousMediaCodecCallback callback = (AsynchronousMediaCodecCallback) target;
        synchronized (callback.a) {
            // While m is set, the run does nothing, not even the decrement.
            if (callback.m) return;
            // Example: with l at 2 this run leaves 1 and returns; the next run reaches 0 and calls
            // a(); starting from 0 gives -1, which records an IllegalStateException in
            // pendingException.
            callback.l--;
            if (callback.l > 0) return;
            if (callback.l < 0) {
                callback.pendingException = new IllegalStateException();
                return;
            }
            callback.a();
        }
    }
}
