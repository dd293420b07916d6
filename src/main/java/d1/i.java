package d1;

/** Completes the future d once: the first of a and c wins and returns true. */
public class i {

    public final v8.c_2 d = new v8.c_2();

    public boolean a(Object value) {
        return d.complete(value);
    }

    public boolean c(Throwable error) {
        return d.completeExceptionally(error);
    }
}
