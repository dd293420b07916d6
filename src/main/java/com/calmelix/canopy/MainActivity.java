package com.calmelix.canopy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** The app's start. Holds the autofill request that AutofillBridgeActivity hands on. */
public class MainActivity extends Activity {

    /** com.calmelix.canopy.AUTOFILL_FILL or AUTOFILL_SAVE; null when opened without a request. */
    public String autofillAction;
    public String requestingPackage;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        takeAutofillRequest(getIntent());
    }

    /** The bridge starts this activity SINGLE_TOP, so a running copy gets the request here. */
    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        takeAutofillRequest(intent);
    }

    private void takeAutofillRequest(Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        if ("com.calmelix.canopy.AUTOFILL_FILL".equals(action)
                || "com.calmelix.canopy.AUTOFILL_SAVE".equals(action)) {
            autofillAction = action;
            requestingPackage = intent.getStringExtra("requesting_package");
        }
    }
}
