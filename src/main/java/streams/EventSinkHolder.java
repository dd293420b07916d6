package streams;

import io.flutter.plugin.common.EventChannel;

/** Value stream handler: holds the listener's sink, which is null while nobody listens. */
public class EventSinkHolder implements EventChannel.StreamHandler {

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
