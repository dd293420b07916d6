package androidx.camera.camera2.compat.quirk;

/** Still captures taken in quick succession stop the repeating request. */
public final class QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk {
}
