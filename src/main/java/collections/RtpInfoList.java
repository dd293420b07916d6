package collections;

/** An immutable list backed by an array: the lines of a message or the track timings of a reply. */
public final class RtpInfoList extends ImmutableList {
    public static final RtpInfoList EMPTY = new RtpInfoList(new Object[0]);

    private final Object[] elements;

    RtpInfoList(Object[] elements) {
        this.elements = elements;
    }

    @Override
    public Object get(int index) {
        return elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
