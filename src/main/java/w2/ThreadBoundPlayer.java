package w2;

import android.os.Looper;

import java.util.List;

/** A player bound to the thread that built it; C0 holds its current items. */
public final class ThreadBoundPlayer {

    /** The items the player holds. */
    public static final class State {
        public final List<?> b;

        public State(List<?> items) {
            this.b = items;
        }
    }

    private final Looper looper = Looper.myLooper();
    public final State C0;

    public ThreadBoundPlayer(List<?> items) {
        this.C0 = new State(items);
    }

    /** Throws when called from another thread than the player's own. */
    public void w() {
        if (Looper.myLooper() != looper) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }
}
