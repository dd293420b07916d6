package androidx.camera.camera2.compat.quirk;

/** Auto-focus regions of the front camera must be mirrored horizontally. */
public final class AfRegionFlipHorizontallyQuirk {
}
