package xb;

/** A logger: level checks and writers per level, each taking a marker (may be null). */
public interface Logger {

    boolean h(Object marker);

    boolean b(Object marker);

    boolean n(Object marker);

    boolean k(Object marker);

    boolean i(Object marker);

    void a(Object marker, String message, Throwable cause);

    void c(Object marker, String message, Throwable cause);

    void g(Object marker, String message, Throwable cause);

    void j(Object marker, String message, Throwable cause);

    void o(Object marker, String message, Throwable cause);
}
