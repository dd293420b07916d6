/*
 * Keeps the sink that a Flutter event channel hands over on listen and drops it on cancel, so
 * DispatchTask cases 0 and 1 can skip sending when nobody listens.
 */
package scanner.events;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.plugin.common.EventChannel;

/**
 * Stream handler whose sink receives byte chunks and errors.
 */
public final class EventStreamHandler implements EventChannel.StreamHandler {

    /**
     * Main thread handler.
     */
    @NonNull
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Platform output sink.
     */
    @Nullable
    public EventChannel.EventSink sink;

    @Override
    public void onListen(@Nullable final Object arguments, @NonNull final EventChannel.EventSink sink) {
        // A new listen replaces the field, so later dispatches go to the newest sink.
        this.sink = sink;
    }

    @Override
    public void onCancel(final Object arguments) {
        // After this, byte chunks and errors posted through DispatchTask are dropped by its null
        // check.
        this.sink = null;
    }
}
