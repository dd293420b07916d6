package x;

/** A capture-session configuration. */
public final class SessionConfig {
}
