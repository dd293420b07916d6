package channels;

import io.flutter.plugin.common.EventChannel;

/** Holds a sink given at construction; it is never cleared, so lists sent to it always arrive. */
public final class SinkHolder {

    public final EventChannel.EventSink sink;

    public SinkHolder(EventChannel.EventSink sink) {
        this.sink = sink;
    }
}
