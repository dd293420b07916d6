package x;

/** A capture session; a is the configuration its next requests use. */
public final class c1_2 {

    public d1_2 a;

    /** Installs a configuration and returns the one it replaces. */
    public d1_2 l(d1_2 config) {
        d1_2 previous = a;
        a = config;
        return previous;
    }
}
