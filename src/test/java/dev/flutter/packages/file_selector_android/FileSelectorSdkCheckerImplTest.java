package dev.flutter.packages.file_selector_android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FileSelectorSdkCheckerImplTest {

    // P-22: the device's level (35 here) is at least 26 and 35, not 36.
    @Test public void comparesWithTheDeviceLevel() {
        FileSelectorSdkCheckerImpl checker = new FileSelectorSdkCheckerImpl();
        assertTrue(checker.sdkIsAtLeast(26));
        assertTrue(checker.sdkIsAtLeast(35));
        assertFalse(checker.sdkIsAtLeast(36));
    }
}
