package q2;

/** A player event for the listeners: id a (0 timeline changed, 11 position discontinuity), reason b, position c, item index d. */
public final class PlayerEvent {

    public final int a;
    public final int b;
    public final long c;
    public final int d;

    public PlayerEvent(int event, int reason, long position, int index) {
        this.a = event;
        this.b = reason;
        this.c = position;
        this.d = index;
    }
}
