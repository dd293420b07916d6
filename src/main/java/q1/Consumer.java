package q1;

/** A consumer of one value. */
public interface Consumer {

    void accept(Object value);
}
