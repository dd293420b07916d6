/*
 * Counts down a pending codec flush under the callback's lock, and calls the callback's a once the
 * last pending flush completes.
 */
package u6;

import z2.f_2;

/** Kind 11: a flush of the codec callback has completed on its thread. */
public final class a_2 implements Runnable {
    public final int kind;
    public final Object target;

    public a_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        f_2 callback = (f_2) target;
        synchronized (callback.a) {
            if (callback.m) return;
            callback.l--;
            // l counts pending flushes: with 2 pending, the first completion leaves 1 and returns.
            if (callback.l > 0) return;
            // More completions than flushes are stored in j as an IllegalStateException, not
            // thrown.
            if (callback.l < 0) {
                callback.j = new IllegalStateException();
                return;
            }
            callback.a();
        }
    }
}
