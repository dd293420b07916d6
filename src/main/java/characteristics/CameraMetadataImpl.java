package characteristics;

import android.hardware.camera2.CameraCharacteristics;

import app.characteristics.CameraInfo;
import metadata.CameraMetadata;

/** Camera metadata read from the camera's characteristics: get gives a value, or null when not listed. */
public final class CameraMetadataImpl extends CameraInfo implements CameraMetadata {

    public CameraMetadataImpl(CameraCharacteristics characteristics) {
        super(characteristics);
    }
}
