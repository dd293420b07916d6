package k0;

import android.hardware.camera2.CameraCharacteristics;

/** What is known of one camera: its characteristics. */
public class CameraCharacteristicsInfo {

    public final CameraCharacteristics characteristics;

    public CameraCharacteristicsInfo(CameraCharacteristics a) {
        this.characteristics = a;
    }
}
