/*
 * Launches the bridge activity under Robolectric with a save-mode intent. It checks that the
 * activity forwards the request to MainActivity as a single-top save action, then finishes with a
 * cancelled result.
 */
package com.calmelix.canopy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AutofillBridgeActivityTest {

    @Test public void saveLaunchStartsMainActivityAndCancels() {
        // These two extras match the ones the autofill service puts on the bridge intent; is_save
        // set to true selects the save path.
        Intent intent = new Intent().putExtra("requesting_package", "com.shop").putExtra("is_save", true);
        AutofillBridgeActivity bridge =
                Robolectric.buildActivity(AutofillBridgeActivity.class, intent).create().get();

        Intent started = shadowOf(bridge).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("com.calmelix.canopy.AUTOFILL_SAVE", started.getAction());
        assertEquals("com.shop", started.getStringExtra("requesting_package"));
        // Single-top lets an existing MainActivity at the top of the task receive the intent
        // instead of stacking a second instance.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(bridge).getResultCode());
        assertTrue(bridge.isFinishing());
    }
}
