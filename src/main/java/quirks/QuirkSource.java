/*
 * Builds a new registry on every call. It matches the device's Build model and hardware names
 * against each quirk's list, so repeated calls repeat the checks.
 */
package quirks;

import android.os.Build;

import androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk;
import androidx.camera.camera2.compat.quirk.SmallDisplaySizeQuirk;

import java.util.ArrayList;
import java.util.Locale;

import app.quirks.QuirkRegistry;

/** The quirks of this device, from its Build values. */
public final class QuirkSource {

    public static QuirkRegistry getQuirks() {
        ArrayList<Object> quirks = new ArrayList<>();
        // MODEL is upper-cased with a fixed locale, so only upper-case entries in models can
        // match, whatever the device's default locale is.
        if (SmallDisplaySizeQuirk.models.contains(Build.MODEL.toUpperCase(Locale.US))) {
            quirks.add(new SmallDisplaySizeQuirk());
        }
        // HARDWARE is lower-cased instead, so only lower-case entries in hardwareNames can match.
        if (CloseCameraDeviceOnCameraGraphCloseQuirk.hardwareNames.contains(Build.HARDWARE.toLowerCase(Locale.US))) {
            quirks.add(new CloseCameraDeviceOnCameraGraphCloseQuirk());
        }
        return new QuirkRegistry(quirks);
    }
}
