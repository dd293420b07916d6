package h3;

import java.util.BitSet;
import java.util.Map;
import java.util.Set;

/**
 * Merged class. Kind 3 is a retained state whose applied indices are in appliedIndices. Its check d tells
 * whether a camera about to be removed is still in use.
 */
public class CameraUsageChecker {

    public final int kind;
    public final BitSet appliedIndices = new BitSet();

    public CameraUsageChecker(int kind) {
        this.kind = kind;
    }

    /** Applies index. */
    public void a(int index) {
        appliedIndices.set(index);
    }

    /** Whether any camera of removed (e0.CameraIdentifier) is marked in use in cameras (id to in use). */
    public boolean d(Object cameras, Set removed) {
        Map<String, Boolean> inUse = (Map<String, Boolean>) cameras;
        for (Object identifier : removed) {
            if (Boolean.TRUE.equals(inUse.get(((e0.CameraIdentifier) identifier).a()))) {
                return true;
            }
        }
        return false;
    }
}
