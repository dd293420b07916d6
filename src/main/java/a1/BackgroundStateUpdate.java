package a1;

/**
 * Kind 20 runs on the background thread of the j.BackgroundThreadStateHandler in stateHandler: it applies updateFunction to the
 * background state, then hands the result to the foreground, which takes it once no other update is pending.
 */
public final class BackgroundStateUpdate implements Runnable {

    public final int kind;
    public final Object stateHandler;
    public final Object updateFunction;

    public BackgroundStateUpdate(int kind, Object a, Object b) {
        this.kind = kind;
        this.stateHandler = a;
        this.updateFunction = b;
    }

    @Override
    public void run() {
        j.BackgroundThreadStateHandler holder = (j.BackgroundThreadStateHandler) stateHandler;
        Object state = ((bb.UnaryFunction) updateFunction).a(holder.backgroundState);
        holder.backgroundState = state;
        holder.c.handler.post(() -> {
            if (--holder.a == 0) {
                holder.n(state);
            }
        });
    }
}
