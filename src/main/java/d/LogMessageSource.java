package d;

/** A log message source whose text is message. */
public class LogMessageSource implements bb.NullaryFunction {

    public final Object message;

    public LogMessageSource(Object a) {
        this.message = a;
    }

    @Override
    public Object invoke() {
        return String.valueOf(message);
    }
}
