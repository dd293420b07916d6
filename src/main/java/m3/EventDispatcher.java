package m3;

/** Renderer event dispatcher; b leads to the player. */
public final class EventDispatcher {

    public final q2.ComponentListener b;

    public EventDispatcher(q2.ComponentListener listener) {
        this.b = listener;
    }
}
