package k0;

/** Tags attached to a capture; b has none. */
public class TagBundle {

    public static final TagBundle b = new TagBundle();
}
