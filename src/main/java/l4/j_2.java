package l4;

/** A subtitle parser factory; M supports no format. */
public final class j_2 {

    public static final j_2 M = new j_2();
}
