/*
 * Builds one SupportedSurfaceCombination per camera at construction and keys it by camera id. A
 * later camera with the same id replaces the earlier entry.
 */
package camerasupport;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cameraimpl.CameraInfoInternal;

/** The guaranteed stream combinations of each available camera, by camera id. */
public final class SurfaceCombinationRegistry {

    public final Object lock = new Object();
    public final Map<String, SupportedSurfaceCombination> combinations = new HashMap<>();

    public SurfaceCombinationRegistry(Context context, List<CameraInfoInternal> cameras) {
        for (CameraInfoInternal camera : cameras) {
            combinations.put(camera.getCameraId(), new SupportedSurfaceCombination(context, camera));
        }
    }
}
