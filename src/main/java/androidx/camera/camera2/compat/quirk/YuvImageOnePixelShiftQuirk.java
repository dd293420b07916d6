package androidx.camera.camera2.compat.quirk;

/** YUV frames come out shifted by one pixel. */
public final class YuvImageOnePixelShiftQuirk {
}
