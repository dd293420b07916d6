package dev.flutter.packages.file_selector_android;

/** A pending callback; a takes the call's result (an na.Result). */
public interface PendingResultCallback {

    Object a(Object result);
}
