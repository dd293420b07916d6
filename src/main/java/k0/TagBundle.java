package k0;

/** Tags attached to a capture; EMPTY has none. */
public class TagBundle {

    public static final TagBundle EMPTY = new TagBundle();
}
