package androidx.camera.camera2.compat.quirk;

import java.util.Arrays;
import java.util.List;

/** The camera HAL writes corrupt JPEG data. Device names in lower case. */
public final class JpegHalCorruptImageQuirk {

    public static final List<String> a = Arrays.asList("heroqltevzw", "heroqltetmo");
}
