package source;

import callbacks.Callback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the callbacks handed to it, in order. */
public final class TrackSink {
    public final List<Callback> callbacks = new CopyOnWriteArrayList<>();

    public void handle(Callback callback) {
        callbacks.add(callback);
    }
}
