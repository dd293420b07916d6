package extractors;

/**
 * Where a timestamp search ended: type 0 found (at offset), -1 every timestamp is past the target,
 * -2 every timestamp is before it, -3 none was found.
 */
public final class TimestampSearchResult {
    public static final TimestampSearchResult NOT_FOUND = new TimestampSearchResult(-3, -9223372036854775807L, -1L);
    public final int type;
    public final long timestamp;
    public final long offset;

    public TimestampSearchResult(int type, long timestamp, long offset) {
        this.type = type;
        this.timestamp = timestamp;
        this.offset = offset;
    }
}
