package androidx.camera.camera2.compat.quirk;

/** The TextureView's surface may be closed while the camera still draws to it. */
public final class TextureViewIsClosedQuirk {
}
