/*
 * Camera feature for video stabilization. It reports its type as VIDEO_STABILIZATION and checks
 * support by mapping the requested mode to a camera2 constant, then searching the camera's
 * advertised stabilization modes. The session config is not consulted.
 */
package h0;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraMetadata;

/** Video stabilization in the given mode. */
public class VideoStabilizationFeature extends f0.GroupableFeature {

    public final m0.StabilizationMode mode;

    public VideoStabilizationFeature(m0.StabilizationMode mode) {
        this.mode = mode;
    }

    @Override
    public FeatureType a() {
        return FeatureType.VIDEO_STABILIZATION;
    }

    /** OFF always works; ON and PREVIEW need the camera to list that stabilization mode. */
    @Override
    public boolean b(a5.SessionConfig config, k0.CameraCharacteristicsInfo camera) {
        int wanted;
        switch (mode) {
            case ON:
                wanted = CameraMetadata.CONTROL_VIDEO_STABILIZATION_MODE_ON;
                break;
            case PREVIEW:
                wanted = CameraMetadata.CONTROL_VIDEO_STABILIZATION_MODE_PREVIEW_STABILIZATION;
                break;
            // Modes other than ON and PREVIEW skip the lookup and count as supported.
            default:
                return true;
        }
        int[] modes = camera.characteristics.get(CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES);
        // A camera that does not report the key is treated as supporting neither ON nor PREVIEW.
        if (modes != null) {
            for (int mode : modes) {
                if (mode == wanted) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "VideoStabilization(" + mode + ")";
    }
}
