package androidx.camera.core.internal.compat.quirk;

import android.os.Build;

import java.util.Arrays;

/** Still capture fails on these Pixel models when preview, video and capture are bound together. */
public final class ImageCaptureFailedForSpecificCombinationQuirk {

    public static boolean load() {
        return "google".equalsIgnoreCase(Build.BRAND)
                && Arrays.asList("pixel 4a", "pixel 4a (5g)", "pixel 5", "pixel 5a").contains(Build.MODEL.toLowerCase());
    }
}
