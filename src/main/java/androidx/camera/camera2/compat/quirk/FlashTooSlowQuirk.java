package androidx.camera.camera2.compat.quirk;

import java.util.Arrays;
import java.util.List;

/** The flash of the back camera fires too late for the capture. Parts of models, in upper case. */
public final class FlashTooSlowQuirk {

    public static final List<String> a = Arrays.asList("PIXEL 3A", "PIXEL 4A", "SM-A320");
}
