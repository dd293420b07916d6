/*
 * Builds the device's core camera quirk registry once, during class initialization. Each quirk
 * class's static load check decides whether that quirk is included, and every caller shares the
 * resulting registry.
 */
package quirks;

import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk;
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk;

import java.util.ArrayList;
import java.util.List;

import app.quirks.QuirkRegistry;

/** The process-wide registry of the core camera quirks this device has, found once. */
public final class DeviceQuirks {

    /**
     * The static initializer runs load once per class loader, so the device checks are never
     * repeated.
     */
    public static final QuirkRegistry registry = new QuirkRegistry(load());

    /**
     * When both quirks apply, the list holds the image capture quirk before the preview tint
     * quirk, in the order they are checked.
     */
    private static List<Object> load() {
        List<Object> quirks = new ArrayList<>();
        if (ImageCaptureFailedForSpecificCombinationQuirk.load()) {
            quirks.add(new ImageCaptureFailedForSpecificCombinationQuirk());
        }
        if (PreviewGreenTintQuirk.load()) {
            quirks.add(new PreviewGreenTintQuirk());
        }
        return quirks;
    }
}
