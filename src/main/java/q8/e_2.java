package q8;

/** A function of one argument. */
public interface e_2 {

    Object apply_2(Object input);
}
