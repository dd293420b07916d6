package androidx.camera.camera2.compat.quirk;

/** The preview starts late while video capture is bound. */
public final class PreviewDelayWhenVideoCaptureIsBoundQuirk {
}
