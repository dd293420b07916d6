package androidx.camera.camera2.compat.quirk;

/** Still capture fails while video capture is bound. */
public final class ImageCaptureFailedWhenVideoCaptureIsBoundQuirk {
}
