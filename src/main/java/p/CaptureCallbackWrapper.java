package p;

import android.hardware.camera2.CameraCaptureSession;

/** Forwards capture events to the wrapped callback a. */
public final class CaptureCallbackWrapper {

    public final CameraCaptureSession.CaptureCallback a;

    public CaptureCallbackWrapper(CameraCaptureSession.CaptureCallback callback) {
        this.a = callback;
    }
}
