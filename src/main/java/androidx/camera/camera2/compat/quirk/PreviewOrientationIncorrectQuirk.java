package androidx.camera.camera2.compat.quirk;

/** The legacy camera reports a preview orientation that is wrong. */
public final class PreviewOrientationIncorrectQuirk {
}
