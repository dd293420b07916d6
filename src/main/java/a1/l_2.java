package a1;

/** The value that work on a Void input completes with. */
public final class l_2 {

    public static final Object b = new l_2();

    private l_2() {
    }
}
