/*
 * Value type for a camera id plus two optional parts. Equality and hashing cover all three fields,
 * while toString shows only the id.
 */
package e0;

import java.util.Objects;

/** A camera identifier: the camera id with two optional parts. */
public class CameraIdentifier {

    private final String id;
    public final Object firstOptionalPart;
    public final Object secondOptionalPart;

    public CameraIdentifier(String id, Object b, Object c) {
        this.id = id;
        this.firstOptionalPart = b;
        this.secondOptionalPart = c;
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
        // id is compared with equals, so it must be non-null here; the optional parts go through
        // Objects.equals, so null matches null.
        return id.equals(that.id) && Objects.equals(firstOptionalPart, that.firstOptionalPart) && Objects.equals(secondOptionalPart, that.secondOptionalPart);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal identifiers always give
        // equal hashes.
        return Objects.hash(id, firstOptionalPart, secondOptionalPart);
    }

    @Override
    public String toString() {
        return "CameraIdentifier(" + id + ")";
    }
}
