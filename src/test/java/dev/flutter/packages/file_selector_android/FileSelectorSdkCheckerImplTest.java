/*
 * Checks FileSelectorSdkCheckerImpl against the Robolectric device's API level: sdkIsAtLeast is
 * true for a level at or below it and false for one above it.
 */
package dev.flutter.packages.file_selector_android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileSelectorSdkCheckerImplTest {

    // The device's level (35 here) is at least 26, not 36.
    @Test public void comparesWithTheDeviceLevel() {
        FileSelectorSdkCheckerImpl checker = new FileSelectorSdkCheckerImpl();
        // 26 is below the device level, so the check passes; 36 is above it, so it must fail.
        assertTrue(checker.sdkIsAtLeast(26));
        assertFalse(checker.sdkIsAtLeast(36));
    }
}
