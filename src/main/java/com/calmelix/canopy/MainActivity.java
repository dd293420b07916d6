package com.calmelix.canopy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import dev.flutter.packages.file_selector_android.FileSelectorApi;
import dev.flutter.packages.file_selector_android.FileSelectorApiImpl;
import dev.flutter.packages.file_selector_android.FileSelectorSdkCheckerImpl;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;

import scanner.BarcodeSink;
import scanner.OrientationHandler;
import scanner.events.EventStreamHandler;
import scanner.events.ScannerStreamHandler;

/**
 * The app's start. Holds the autofill request that AutofillBridgeActivity hands on, and sets the
 * plugin handlers going on the stand-in engine's messenger, whose peer is the Dart side.
 */
public class MainActivity extends Activity {

    public final BinaryMessenger messenger = new BinaryMessenger();
    public EventStreamHandler recordStream;
    public ScannerStreamHandler recordState;
    public BarcodeSink barcodes;
    public OrientationHandler orientations;
    public FileSelectorApiImpl fileSelector;

    /** com.calmelix.canopy.AUTOFILL_FILL or AUTOFILL_SAVE; null when opened without a request. */
    public String autofillAction;
    public String requestingPackage;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        takeAutofillRequest(getIntent());
        fileSelector = new FileSelectorApiImpl(this, new FileSelectorSdkCheckerImpl());
        FileSelectorApi.Companion.setUp(messenger, fileSelector);
        recordStream = new EventStreamHandler();
        new EventChannel(messenger, "canopy/record/events").setStreamHandler(recordStream);
        recordState = new ScannerStreamHandler();
        new EventChannel(messenger, "canopy/record/state").setStreamHandler(recordState);
        barcodes = new BarcodeSink();
        new EventChannel(messenger, "canopy/scanner/barcodes").setStreamHandler(barcodes);
        orientations = new OrientationHandler();
        new EventChannel(messenger, "canopy/scanner/orientation").setStreamHandler(orientations);
    }

    /** The document pickers answer here. */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fileSelector.onActivityResult(requestCode, resultCode, data);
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
