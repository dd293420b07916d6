package k0;

import android.hardware.camera2.CameraCharacteristics;

/** What is known of one camera: its characteristics a. */
public class CameraCharacteristicsInfo {

    public final CameraCharacteristics a;

    public CameraCharacteristicsInfo(CameraCharacteristics a) {
        this.a = a;
    }
}
