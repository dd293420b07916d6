package androidx.camera.camera2.compat.quirk;

/** The capture session is closed before video surfaces are reconfigured. */
public final class CloseCaptureSessionOnVideoQuirk {
}
