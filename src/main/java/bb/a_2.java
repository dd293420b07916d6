package bb;

/** A function of no arguments. */
public interface a_2 {

    Object b();
}
