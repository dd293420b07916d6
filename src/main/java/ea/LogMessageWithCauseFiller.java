package ea;

/** Fills a record's message from source and its cause; kind only tells the call sites apart. */
public class LogMessageWithCauseFiller implements bb.UnaryFunction {

    public final bb.NullaryFunction source;
    public final Throwable cause;
    public final int kind;

    public LogMessageWithCauseFiller(bb.NullaryFunction source, Throwable cause, int kind) {
        this.source = source;
        this.cause = cause;
        this.kind = kind;
    }

    @Override
    public Object a(Object record) {
        LogRecord r = (LogRecord) record;
        r.a = String.valueOf(source.invoke());
        r.b = cause;
        return kotlin.Unit.INSTANCE;
    }
}
