package androidx.camera.camera2.compat.quirk;

import java.util.Arrays;
import java.util.List;

/** The flash does not fire for a capture. Models in lower case. */
public final class ImageCaptureFlashNotFireQuirk {

    /** Models where it happens on any camera. */
    public static final List<String> a = Arrays.asList("itel w6004");

    /** Models where it happens on the front camera only. */
    public static final List<String> b = Arrays.asList("sm-j700f", "sm-j710f");
}
