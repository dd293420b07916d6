package r2;

/** Tracks the player's media-period queue: Y is the id of the playing period, or null. */
public final class MediaPeriodQueueTracker {

    public Object Y;
}
