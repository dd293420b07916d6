package common;

/** A track's format. */
public final class TrackFormat {
}
