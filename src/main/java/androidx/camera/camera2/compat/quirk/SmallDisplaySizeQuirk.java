package androidx.camera.camera2.compat.quirk;

import java.util.Arrays;
import java.util.List;

/** The display reports a size smaller than it has. Models in upper case. */
public final class SmallDisplaySizeQuirk {

    public static final List<String> models = Arrays.asList("REDMI NOTE 8", "REDMI NOTE 7", "REDMI NOTE 7S", "SM-A207M",
            "SM-A127F", "SM-A536E", "V2149", "CPH2223");
}
