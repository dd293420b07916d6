package androidx.camera.camera2.compat.quirk;

import java.util.Arrays;
import java.util.List;

/** Front-camera capture fails with auto flash. Models in lower case. */
public final class ImageCaptureFailWithAutoFlashQuirk {

    public static final List<String> a = Arrays.asList("sm-j700f", "sm-j710f");
}
