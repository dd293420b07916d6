package e0;

import java.util.Objects;

/** A camera identifier: the camera id with two optional parts. */
public class CameraIdentifier {

    private final String id;
    public final Object b;
    public final Object c;

    public CameraIdentifier(String id, Object b, Object c) {
        this.id = id;
        this.b = b;
        this.c = c;
    }

    /** The camera id. */
    public String a() {
        return id;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CameraIdentifier)) {
            return false;
        }
        CameraIdentifier that = (CameraIdentifier) other;
        return id.equals(that.id) && Objects.equals(b, that.b) && Objects.equals(c, that.c);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, b, c);
    }

    @Override
    public String toString() {
        return "CameraIdentifier(" + id + ")";
    }
}
