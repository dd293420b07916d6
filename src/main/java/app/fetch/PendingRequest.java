package app.fetch;

import android.hardware.camera2.CameraCharacteristics;

/** Answers a camera characteristic by its key; null when the camera does not report it. */
public interface PendingRequest {

    Object get(CameraCharacteristics.Key key);
}
