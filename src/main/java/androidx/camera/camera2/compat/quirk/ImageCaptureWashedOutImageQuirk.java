package androidx.camera.camera2.compat.quirk;

import java.util.Arrays;
import java.util.List;

/** Back-camera captures with flash come out washed out. Models in upper case. */
public final class ImageCaptureWashedOutImageQuirk {

    public static final List<String> a = Arrays.asList("SM-G9300", "SM-G930A", "SM-G930V", "SM-G9350", "SM-G935A");
}
