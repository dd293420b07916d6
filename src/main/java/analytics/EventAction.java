package analytics;

/** Tells a listener an event of the given kind (7: video input format changed) without data. */
public final class EventAction implements EventDispatcher.Action {
    public final int kind;

    public EventAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(EventDispatcher.Listener listener, EventHandle event) {
        listener.onEvent(event, kind, null);
    }
}
