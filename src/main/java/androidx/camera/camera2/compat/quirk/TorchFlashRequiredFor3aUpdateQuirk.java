package androidx.camera.camera2.compat.quirk;

import java.util.ArrayList;
import java.util.Arrays;

/** The front camera needs the torch on before 3A settles for a flash capture. Models in upper case. */
public final class TorchFlashRequiredFor3aUpdateQuirk {

    public static final ArrayList<String> a = new ArrayList<>(Arrays.asList("PIXEL 6A", "PIXEL 7A"));
}
