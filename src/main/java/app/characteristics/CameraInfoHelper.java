package app.characteristics;

import android.hardware.camera2.CameraCharacteristics;

/** Checks on a camera's characteristics. */
public final class CameraInfoHelper {

    /** True when the camera reports the LEGACY hardware level; a missing level is not legacy. */
    public static boolean isLegacyDevice(CameraInfo info) {
        Object level = info.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        return level != null && (Integer) level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
    }
}
