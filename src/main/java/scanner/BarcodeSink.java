package scanner;

import io.flutter.plugin.common.EventChannel;

/** Barcode stream handler: holds the listener's sink, which is null while nobody listens. */
public final class BarcodeSink implements EventChannel.StreamHandler {

    public EventChannel.EventSink sink;

    @Override
    public void onListen(Object arguments, EventChannel.EventSink sink) {
        this.sink = sink;
    }

    @Override
    public void onCancel(Object arguments) {
        this.sink = null;
    }
}
