package q2;

/** Player internals: the analytics collector and the renderers. */
public class ExoPlayerImplInternal {

    /** A renderer slot; e holds its q2.BaseRenderer. */
    public static final class Holder {
        public final Object e;

        public Holder(BaseRenderer renderer) {
            this.e = renderer;
        }
    }

    public final r2.AnalyticsCollector r0;
    public final Holder[] U;

    public ExoPlayerImplInternal(r2.AnalyticsCollector analytics, Holder[] renderers) {
        this.r0 = analytics;
        this.U = renderers;
    }
}
