package ea;

/** Fills a record's message from source; kind only tells the call sites apart. */
public class a_2 implements bb.UnaryFunction {

    public final bb.NullaryFunction source;
    public final int kind;

    public a_2(bb.NullaryFunction source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object a(Object record) {
        ((d_2) record).a = String.valueOf(source.b());
        return na.m_2.a;
    }
}
