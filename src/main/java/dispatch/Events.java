package dispatch;

import java.util.List;

import player.PlayerUpdate;

import util.Acceptor;

public final class Events {
    private Events() {
    }

    /** Hands the update to each listener in order. */
    public static void dispatch(List<Acceptor> listeners, PlayerUpdate update) {
        for (Acceptor listener : listeners) {
            listener.accept(update);
        }
    }
}
