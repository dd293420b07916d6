/*
 * Stands in for a capture session where interop callbacks expect one. Every method that would
 * reach the device or its requests throws a fresh UnsupportedOperationException built by one
 * helper, so all refusals carry the same message. The two query methods answer as for a session
 * with no input configuration, and close leaves the real session alone.
 */
package capture;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.Handler;
import android.view.Surface;

import java.util.List;

/**
 * The session handed to interop state callbacks. The real capture session is not exposed through
 * it: requests go through the camera's own request processor, so capture calls are refused.
 */
public final class CaptureSessionWrapper extends CameraCaptureSession {

    /**
     * Returned rather than thrown, so each method writes throw notExposed(); methods with return
     * values then need no return statement.
     */
    private static UnsupportedOperationException notExposed() {
        return new UnsupportedOperationException("The capture session is not exposed to interop callbacks");
    }

    @Override
    public CameraDevice getDevice() {
        // Even the device is withheld, so a callback cannot build its own requests through it.
        throw notExposed();
    }

    @Override
    public void prepare(Surface surface) {
        throw notExposed();
    }

    @Override
    public void prepare(int maxCount, Surface surface) {
        throw notExposed();
    }

    @Override
    public void tearDown(Surface surface) {
        throw notExposed();
    }

    @Override
    public void finalizeOutputConfigurations(List<OutputConfiguration> configs) {
        throw notExposed();
    }

    @Override
    public int capture(CaptureRequest request, CaptureCallback listener, Handler handler) {
        throw notExposed();
    }

    @Override
    public int captureBurst(List<CaptureRequest> requests, CaptureCallback listener, Handler handler) {
        throw notExposed();
    }

    @Override
    public int setRepeatingRequest(CaptureRequest request, CaptureCallback listener, Handler handler) {
        throw notExposed();
    }

    @Override
    public int setRepeatingBurst(List<CaptureRequest> requests, CaptureCallback listener, Handler handler) {
        throw notExposed();
    }

    @Override
    public void stopRepeating() {
        throw notExposed();
    }

    @Override
    public void abortCaptures() {
        throw notExposed();
    }

    @Override
    public boolean isReprocessable() {
        // Answers as a session created without an input configuration: a caller that checks this
        // first gets false, and then null from getInputSurface.
        return false;
    }

    @Override
    public Surface getInputSurface() {
        return null;
    }

    /** The camera owns the real session's life, so closing the wrapper does nothing. */
    @Override
    public void close() {
    }
}
