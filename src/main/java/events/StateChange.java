package events;

/** A component's new state. */
public final class StateChange {
}
