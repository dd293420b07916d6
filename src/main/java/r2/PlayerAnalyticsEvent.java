package r2;

/** An analytics event of kind a; kind 5 is audio disabled. */
public final class PlayerAnalyticsEvent {

    public final int a;

    public PlayerAnalyticsEvent(int kind) {
        this.a = kind;
    }
}
