package app.state;

/** A state as it was at one moment. */
public class StateSnapshot {
}
