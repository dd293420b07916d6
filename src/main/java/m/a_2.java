package m;

/** A function of one argument. */
public interface a_2 {

    Object apply_2(Object argument);
}
