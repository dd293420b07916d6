package orientation;

import io.flutter.embedding.engine.systemchannels.PlatformChannel;

public final class OrientationMapper {

    /** The orientation as sent to the Dart side: the constant's name, e.g. "LANDSCAPE_LEFT". */
    public static String serialize(PlatformChannel.DeviceOrientation orientation) {
        return orientation.name();
    }
}
