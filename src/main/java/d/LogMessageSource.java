package d;

/** A log message source whose text is a. */
public class LogMessageSource implements bb.NullaryFunction {

    public final Object a;

    public LogMessageSource(Object a) {
        this.a = a;
    }

    @Override
    public Object b() {
        return String.valueOf(a);
    }
}
