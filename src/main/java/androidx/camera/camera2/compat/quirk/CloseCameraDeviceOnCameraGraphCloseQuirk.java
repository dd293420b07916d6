package androidx.camera.camera2.compat.quirk;

import java.util.Arrays;
import java.util.List;

/** The camera device must be closed when its camera graph closes. Hardware names. */
public final class CloseCameraDeviceOnCameraGraphCloseQuirk {

    public static final List<String> hardwareNames = Arrays.asList("samsungexynos7870", "samsungexynos7580");
}
