package ea;

/** A log record being built: the message a and its cause b. */
public class LogRecord {

    public String a;
    public Throwable b;
}
