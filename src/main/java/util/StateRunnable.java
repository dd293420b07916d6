package util;

import holders.StateHolder;

/** Kind 1: publishes a new state as the holder's foreground state and tells its listener. */
public final class StateRunnable implements Runnable {
    public final StateHolder holder;

    public final Object newState;

    public final int kind;

    public StateRunnable(StateHolder holder, Object newState, int kind) {
        this.holder = holder;
        this.newState = newState;
        this.kind = kind;
    }

    @Override
    public void run() {
        holder.foregroundState = newState;
        holder.listener.accept(newState);
    }
}
