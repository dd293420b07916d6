package androidx.camera.camera2.compat.quirk;

/** Opening a capture session may hang until it is closed and opened again. */
public final class CaptureSessionStuckQuirk {
}
