package app.providers;

/** The first segment number of an index. */
public interface PlaybackClock {
    long getPosition();
}
