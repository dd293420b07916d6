package m;

/** A function of one argument. */
public interface Function {

    Object apply_2(Object argument);
}
