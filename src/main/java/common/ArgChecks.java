package common;

/** Index checks. */
public final class ArgChecks {

    /** Throws IndexOutOfBoundsException when a range ending at end does not fit in size elements. */
    public static void checkRangeEnd(int end, int size) {
        if (end > size) {
            throw new IndexOutOfBoundsException("toIndex (" + end + ") is greater than size (" + size + ").");
        }
    }
}
