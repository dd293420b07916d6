/*
 * Checks under Robolectric that MainActivity records the action and the requesting_package extra
 * of the intent it was launched with. It also checks that a later intent delivered through
 * newIntent replaces both values on the same activity.
 */
package com.calmelix.canopy;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // The start: the app opens and holds the autofill request, also one that arrives while it runs.
    @Test public void opensAndHoldsTheAutofillRequest() {
        Intent fill = new Intent("com.calmelix.canopy.AUTOFILL_FILL").putExtra("requesting_package", "com.shop");
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, fill).setup();
        // controller.get() returns the one activity instance, and the later asserts read that same
        // object, so they show its fields were overwritten rather than a new activity being built.
        MainActivity activity = controller.get();
        assertEquals("com.calmelix.canopy.AUTOFILL_FILL", activity.autofillAction);
        assertEquals("com.shop", activity.requestingPackage);

        controller.newIntent(new Intent("com.calmelix.canopy.AUTOFILL_SAVE").putExtra("requesting_package", "com.mail"));
        assertEquals("com.calmelix.canopy.AUTOFILL_SAVE", activity.autofillAction);
        assertEquals("com.mail", activity.requestingPackage);
    }
}
