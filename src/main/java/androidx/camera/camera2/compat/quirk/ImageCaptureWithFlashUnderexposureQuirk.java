package androidx.camera.camera2.compat.quirk;

import java.util.Arrays;
import java.util.List;

/** Back-camera captures with flash come out too dark. Models in lower case. */
public final class ImageCaptureWithFlashUnderexposureQuirk {

    public static final List<String> a = Arrays.asList("sm-a260f", "sm-j530f", "sm-j600g", "sm-j701f", "sm-g610f");
}
