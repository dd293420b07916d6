package q2;

/** A player event for the listeners: event id (0 timeline changed, 11 position discontinuity), its reason, positionMs, mediaItemIndex. */
public final class PlayerEvent {

    public final int event;
    public final int reason;
    public final long positionMs;
    public final int mediaItemIndex;

    public PlayerEvent(int event, int reason, long position, int index) {
        this.event = event;
        this.reason = reason;
        this.positionMs = position;
        this.mediaItemIndex = index;
    }
}
