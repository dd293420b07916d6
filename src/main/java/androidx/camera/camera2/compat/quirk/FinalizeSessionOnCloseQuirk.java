package androidx.camera.camera2.compat.quirk;

/** A closed session is finalized before the camera is reused. */
public final class FinalizeSessionOnCloseQuirk {
}
