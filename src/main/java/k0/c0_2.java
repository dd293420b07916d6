package k0;

import android.hardware.camera2.CameraCharacteristics;

/** What is known of one camera: its characteristics a. */
public class c0_2 {

    public final CameraCharacteristics a;

    public c0_2(CameraCharacteristics a) {
        this.a = a;
    }
}
