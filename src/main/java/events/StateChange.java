package events;

/** A component's new state. */
public final class StateChange {
    public final Object state;

    public StateChange(Object state) {
        this.state = state;
    }
}
