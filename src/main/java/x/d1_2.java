package x;

/** A capture-session configuration. */
public final class d1_2 {
}
