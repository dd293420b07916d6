package io.flutter.embedding.engine.systemchannels;

/** Stand-in for the Flutter engine's PlatformChannel: only the device orientations it names. */
public final class PlatformChannel {

    public enum DeviceOrientation {
        PORTRAIT_UP,
        PORTRAIT_DOWN,
        LANDSCAPE_LEFT,
        LANDSCAPE_RIGHT
    }
}
