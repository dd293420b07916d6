package androidx.camera.camera2.compat.quirk;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Front-camera JPEG captures must be taken below the largest size. Models in lower case. */
public final class JpegCaptureDownsizingQuirk {

    /** The one instance that every registry holds. */
    public static final JpegCaptureDownsizingQuirk a = new JpegCaptureDownsizingQuirk();

    public static final Set<String> b = new HashSet<>(Arrays.asList("redmi note 8", "redmi note 8 pro"));
}
