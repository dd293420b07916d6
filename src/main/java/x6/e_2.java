package x6;

/** Query operations. */
public final class e_2 {

    public static final d_2 a = new d_2();
}
