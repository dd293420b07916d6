package androidx.camera.camera2.compat.quirk;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** A still capture taken while recording fails. Models in lower case. */
public final class ImageCaptureFailedForVideoSnapshotQuirk {

    public static final Set<String> a = new HashSet<>(Arrays.asList("itel l6006", "itel w5006", "itel l5006c"));
}
