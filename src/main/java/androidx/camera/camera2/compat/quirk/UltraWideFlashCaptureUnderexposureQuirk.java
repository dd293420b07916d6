package androidx.camera.camera2.compat.quirk;

import java.util.Arrays;
import java.util.List;

/** The back ultra-wide camera underexposes flash captures. Parts of models, in lower case. */
public final class UltraWideFlashCaptureUnderexposureQuirk {

    public static final List<String> a = Arrays.asList("sm-s921", "sm-s926", "sm-s928");
}
