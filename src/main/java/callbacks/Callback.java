package callbacks;

/** A callback a track sink keeps. */
public interface Callback {
}
