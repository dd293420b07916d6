package scanner.events;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.plugin.common.EventChannel;

import recording.RecordingState;

import states.ScanState;

/**
 * Stream handler that publishes state changes to the platform sink.
 *
 * @see ScanState
 */
public final class ScannerStreamHandler implements EventChannel.StreamHandler, RecordingState.StateListener {

    /**
     * Main thread handler.
     */
    @NonNull
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Current state.
     */
    @NonNull
    public ScanState state = ScanState.STOP;

    /**
     * Platform output sink.
     */
    @Nullable
    public EventChannel.EventSink sink;

    /**
     * Events are delivered only while a listener is attached.
     */
    @Override
    public void onListen(@Nullable final Object arguments, @NonNull final EventChannel.EventSink sink) {
        this.sink = sink;
    }

    /**
     * Clearing the sink makes later posted state updates no-ops.
     */
    @Override
    public void onCancel(final Object arguments) {
        this.sink = null;
    }

    /**
     * Registers a new state change.
     *
     * @param state the current state.
     */
    public void setState(@NonNull final ScanState state) {
        // Repeating the current state is ignored, so duplicates are never posted.
        if (this.state != state) {
            this.state = state;

            // The state field changes on the calling thread, while delivery to the sink happens
            // later on the main looper.
            mainHandler.post(new DispatchTask(2, this, state));
        }
    }

    /** The recorder's states reach Dart through the state stream. */
    @Override
    public void onStateChanged(@NonNull final ScanState state) {
        setState(state);
    }
}
