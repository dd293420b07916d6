/*
 * Plays the Dart end of an event channel. It registers on the peer of the given messenger to keep
 * each decoded envelope the platform sends, and it sends listen and cancel as encoded [method,
 * argument] lists. Events the platform sends before construction find no handler on the peer and
 * are dropped.
 */
package scanner.events;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Dart side of an event channel: listens and cancels through the stand-in, keeps what arrives. */
final class DartStream {

    private static final StandardMessageCodec CODEC = new StandardMessageCodec();

    final List<List<?>> events = new ArrayList<>();
    private final BinaryMessenger dart;
    private final String name;

    DartStream(BinaryMessenger platform, String name) {
        this.dart = platform.peer;
        this.name = name;
        // Each message is decoded and kept as it arrives; the reply is never answered.
        dart.setMessageHandler(name, (message, reply) -> events.add((List<?>) CODEC.decodeMessage(message)));
    }

    void listen() {
        dart.send(name, CODEC.encodeMessage(Arrays.asList("listen", null)), null);
    }

    void cancel() {
        dart.send(name, CODEC.encodeMessage(Arrays.asList("cancel", null)), null);
    }
}
