package k0;

/** Tags attached to a capture; b has none. */
public class j2_2 {

    public static final j2_2 b = new j2_2();
}
