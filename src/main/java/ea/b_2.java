package ea;

/** Fills a record's message from source and its cause; kind only tells the call sites apart. */
public class b_2 implements bb.UnaryFunction {

    public final bb.NullaryFunction source;
    public final Throwable cause;
    public final int kind;

    public b_2(bb.NullaryFunction source, Throwable cause, int kind) {
        this.source = source;
        this.cause = cause;
        this.kind = kind;
    }

    @Override
    public Object a(Object record) {
        d_2 r = (d_2) record;
        r.a = String.valueOf(source.b());
        r.b = cause;
        return na.m_2.a;
    }
}
