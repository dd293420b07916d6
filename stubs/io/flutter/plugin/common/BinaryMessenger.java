package io.flutter.plugin.common;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Flutter engine's BinaryMessenger (the engine cannot be had here): an in-process
 * link. A messenger and its peer are the platform side and the Dart side; a message sent on one
 * reaches the handler set for its channel on the other, and the reply comes back to the sender.
 * A channel with no handler answers null, as the engine does.
 */
public final class BinaryMessenger {

    public interface BinaryReply {
        void reply(ByteBuffer reply);
    }

    public interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    /** The other side: the Dart side of the platform's messenger, and back. */
    public final BinaryMessenger peer;
    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();

    public BinaryMessenger() {
        this.peer = new BinaryMessenger(this);
    }

    private BinaryMessenger(BinaryMessenger peer) {
        this.peer = peer;
    }

    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        BinaryMessageHandler handler = peer.handlers.get(channel);
        BinaryReply reply = callback != null ? callback : r -> { };
        if (handler == null) {
            reply.reply(null);
        } else {
            handler.onMessage(message, reply);
        }
    }
}
