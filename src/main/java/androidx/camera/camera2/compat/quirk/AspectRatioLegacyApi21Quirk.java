package androidx.camera.camera2.compat.quirk;

/** The legacy camera ignores the requested aspect ratio. */
public final class AspectRatioLegacyApi21Quirk {
}
