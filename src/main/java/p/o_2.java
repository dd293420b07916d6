package p;

import android.hardware.camera2.CameraCaptureSession;

/** Forwards capture events to the wrapped callback a. */
public final class o_2 {

    public final CameraCaptureSession.CaptureCallback a;

    public o_2(CameraCaptureSession.CaptureCallback callback) {
        this.a = callback;
    }
}
