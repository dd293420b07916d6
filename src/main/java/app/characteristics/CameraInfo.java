/*
 * Wraps one camera's CameraCharacteristics as a PendingRequest, answering each get by looking up
 * the key; HELPER holds checks over it, such as the legacy-level test.
 */
package app.characteristics;

import android.hardware.camera2.CameraCharacteristics;

import app.fetch.PendingRequest;

/** One camera's characteristics, as the camera service reports them. */
public class CameraInfo implements PendingRequest {

    public static final CameraInfoHelper HELPER = new CameraInfoHelper();

    public final CameraCharacteristics characteristics;

    public CameraInfo(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    @Override
    public Object get(CameraCharacteristics.Key key) {
        // Gives null for a key the camera does not report.
        return characteristics.get(key);
    }
}
