package q2;

/** An analytics event; kind 18 is "renderer ready changed". */
public final class AnalyticsEvent {

    public final int kind;

    public AnalyticsEvent(int kind) {
        this.kind = kind;
    }
}
