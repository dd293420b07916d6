package q2;

/** Player internals: the analytics collector and the renderers. */
public class k0_2 {

    /** A renderer slot; e holds its q2.a_2. */
    public static final class Holder {
        public final Object e;

        public Holder(a_2 renderer) {
            this.e = renderer;
        }
    }

    public final r2.c_2 r0;
    public final Holder[] U;

    public k0_2(r2.c_2 analytics, Holder[] renderers) {
        this.r0 = analytics;
        this.U = renderers;
    }
}
