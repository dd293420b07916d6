package io.flutter.plugin.common;

import android.util.Log;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the Flutter engine's EventChannel: a stream from the platform to the Dart side on a
 * {@link BinaryMessenger}, in {@link StandardMessageCodec} lists. The Dart side sends
 * ["listen", arguments] or ["cancel", arguments]; each event reaches it as [event], each error as
 * [code, message, details], a Throwable detail as its stack trace.
 */
public final class EventChannel {

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);
    }

    private static final StandardMessageCodec CODEC = new StandardMessageCodec();

    public final BinaryMessenger messenger;
    public final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            List<?> call = (List<?>) CODEC.decodeMessage(message);
            if ("listen".equals(call.get(0))) {
                handler.onListen(call.get(1), new EventSink() {
                    @Override
                    public void success(Object event) {
                        messenger.send(name, CODEC.encodeMessage(Arrays.asList(event)), null);
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        Object details = errorDetails instanceof Throwable
                                ? Log.getStackTraceString((Throwable) errorDetails) : errorDetails;
                        messenger.send(name, CODEC.encodeMessage(Arrays.asList(errorCode, errorMessage, details)), null);
                    }
                });
            } else {
                handler.onCancel(call.get(1));
            }
            reply.reply(CODEC.encodeMessage(Arrays.asList((Object) null)));
        });
    }
}
