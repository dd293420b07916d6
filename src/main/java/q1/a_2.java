package q1;

/** A consumer of one value. */
public interface a_2 {

    void accept(Object value);
}
