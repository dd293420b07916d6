package util;

import holders.StateHolder;

/** Kind 1: hands a new state to the holder's listener. */
public final class StateRunnable implements Runnable {
    public final StateHolder holder;

    public final Object newState;

    public StateRunnable(StateHolder holder, Object newState, int kind) {
        this.holder = holder;
        this.newState = newState;
    }

    @Override
    public void run() {
        holder.listener.accept(newState);
    }
}
