/*
 * Forwards an autofill request to MainActivity: it reads the requesting package and save flag from
 * its launching intent, then starts MainActivity with a fill or save action and finishes at once.
 */
package com.calmelix.canopy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public final class AutofillBridgeActivity extends Activity {

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String packageName = getIntent().getStringExtra("requesting_package");
        boolean isSave = getIntent().getBooleanExtra("is_save", false);
        Intent unlockIntent = new Intent(this, MainActivity.class);
        unlockIntent.setAction(
                isSave ? "com.calmelix.canopy.AUTOFILL_SAVE" : "com.calmelix.canopy.AUTOFILL_FILL");
        unlockIntent.putExtra("requesting_package", packageName);
        // Single-top reuses a MainActivity already at the top of its task rather than stacking
        // another copy.
        unlockIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(unlockIntent);
        // The result is cancelled before finishing.
        setResult(RESULT_CANCELED);
        finish();
    }

    public static final int NO_RESULT_CODE = 0;
}
