package ea;

/** Fills a record's message from source; kind only tells the call sites apart. */
public class LogMessageFiller implements bb.UnaryFunction {

    public final bb.NullaryFunction source;
    public final int kind;

    public LogMessageFiller(bb.NullaryFunction source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object a(Object record) {
        ((LogRecord) record).a = String.valueOf(source.invoke());
        return kotlin.Unit.INSTANCE;
    }
}
