package androidx.camera.camera2.compat.quirk;

import java.util.Arrays;
import java.util.List;

/** The back camera stops answering when the flash is turned on. Models in upper case. */
public final class CameraNoResponseWhenEnablingFlashQuirk {

    public static final List<String> a = Arrays.asList("SM-N9200", "SM-N9208", "SM-N920F", "SAMSUNG-SM-N920A");
}
