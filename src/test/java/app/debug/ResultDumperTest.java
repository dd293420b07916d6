/*
 * Checks ResultDumper.appendEntries, which writes a title line and then one padded row per map
 * entry into a StringBuilder. pad rebuilds the expected row prefix, so the assertions spell out
 * only keys and values.
 */
package app.debug;

import static org.junit.Assert.assertEquals;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultDumperTest {

    /**
     * Two spaces, the key padded with spaces to 50 characters, then one more space; for key b that
     * is 49 pad spaces plus the separator, and a key longer than 50 would make repeat throw.
     */
    private static String pad(String key) {
        return "  " + key + " ".repeat(50 - key.length()) + " ";
    }

    // Camera keys print their names, rows are sorted by key, arrays are flattened.
    @Test public void dumpsEntriesSortedByKeyName() {
        Map<Object, Object> entries = new LinkedHashMap<>();
        entries.put(CaptureResult.SENSOR_EXPOSURE_TIME, 10000000L);
        entries.put(CaptureRequest.CONTROL_AE_MODE, 1);
        // Nested arrays and null elements are expected as [1, [2, 3], null], so arrays are printed
        // deeply.
        entries.put(CameraCharacteristics.LENS_FACING, new Object[] {1, new Object[] {2, 3}, null});
        entries.put("b", null);
        StringBuilder b = new StringBuilder();
        ResultDumper.appendEntries(b, "Result", entries);
        // The LinkedHashMap was filled out of order, so this order comes from sorting by name:
        // android.control before android.lens before android.sensor, and b after every android.
        // key.
        assertEquals("Result\n"
                + pad("android.control.aeMode") + "1\n"
                + pad("android.lens.facing") + "[1, [2, 3], null]\n"
                + pad("android.sensor.exposureTime") + "10000000\n"
                + pad("b") + "null\n", b.toString());
    }

    @Test public void emptyMapGivesOneLine() {
        StringBuilder b = new StringBuilder();
        ResultDumper.appendEntries(b, "Result", new HashMap<>());
        // With no entries, the title and (None) share a single line and no rows follow.
        assertEquals("Result: (None)\n", b.toString());
    }
}
