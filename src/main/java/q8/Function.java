package q8;

/** A function of one argument. */
public interface Function {

    Object apply_2(Object input);
}
