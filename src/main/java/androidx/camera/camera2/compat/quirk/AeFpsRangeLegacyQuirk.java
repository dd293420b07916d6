package androidx.camera.camera2.compat.quirk;

import app.characteristics.CameraInfo;

/** The legacy camera reports its AE target fps ranges in thousandths. */
public final class AeFpsRangeLegacyQuirk {

    public final CameraInfo characteristics;

    public AeFpsRangeLegacyQuirk(CameraInfo characteristics) {
        this.characteristics = characteristics;
    }
}
