package io.flutter.plugin.common;

/** Stand-in for the Flutter engine's MethodChannel: only the Result a method call is answered through. */
public final class MethodChannel {

    public interface Result {
        void success(Object result);
    }
}
