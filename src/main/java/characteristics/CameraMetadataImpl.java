package characteristics;

import android.hardware.camera2.CameraCharacteristics;

import metadata.CameraMetadata;

/** Camera metadata read from the camera's characteristics. */
public final class CameraMetadataImpl implements CameraMetadata {

    public final CameraCharacteristics characteristics;

    public CameraMetadataImpl(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    /** The characteristic's value, or null when the camera does not list it. */
    public Object get(CameraCharacteristics.Key key) {
        return characteristics.get(key);
    }
}
