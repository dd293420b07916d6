package segments;

import java.util.UUID;

public final class UuidConstants {
    /** The nil UUID: no scheme. */
    public static final UUID DEFAULT_UUID = new UUID(0L, 0L);
}
