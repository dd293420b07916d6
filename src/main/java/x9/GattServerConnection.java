package x9;

/** A connection; t is the callback waiting for the service being added. */
public final class GattServerConnection {

    public dev.flutter.packages.file_selector_android.PendingResultCallback t;
}
