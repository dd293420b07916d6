package app.lang;

/** The one value of work that returns nothing. */
public final class Done {

    public static final Done INSTANCE = new Done();

    private Done() {
    }
}
