package r2;

/** An analytics event of some kind; kind 5 is audio disabled. */
public final class PlayerAnalyticsEvent {

    public final int kind;

    public PlayerAnalyticsEvent(int kind) {
        this.kind = kind;
    }
}
