package a1;

/**
 * Kind 20 runs on the background thread of the j.BackgroundThreadStateHandler in a: it applies the function in b to the
 * background state, then hands the result to the foreground, which takes it once no other update is pending.
 */
public final class BackgroundStateUpdate implements Runnable {

    public final int kind;
    public final Object a;
    public final Object b;

    public BackgroundStateUpdate(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        j.BackgroundThreadStateHandler holder = (j.BackgroundThreadStateHandler) a;
        Object state = ((bb.UnaryFunction) b).a(holder.d);
        holder.d = state;
        holder.c.a.post(() -> {
            if (--holder.a == 0) {
                holder.n(state);
            }
        });
    }
}
