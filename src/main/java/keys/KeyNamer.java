package keys;

/** Key alias names. */
public final class KeyNamer {

    /** a followed by b; a null part reads "null". */
    public static String concat(String a, String b) {
        return a + b;
    }
}
