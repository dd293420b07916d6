package androidx.camera.core.internal.compat.quirk;

import android.os.Build;

/** The preview turns green on this model when its stream is shared in some configurations. */
public final class PreviewGreenTintQuirk {

    public static boolean load() {
        return "motorola".equalsIgnoreCase(Build.BRAND) && "moto e20".equalsIgnoreCase(Build.MODEL);
    }
}
