package h8;

/** Camera identifiers. */
public final class CameraIdentifiers {

    /** The identifier of camera id, with the optional parts b and c. */
    public static e0.CameraIdentifier a(String id, Object b, Object c) {
        return new e0.CameraIdentifier(id, b, c);
    }
}
