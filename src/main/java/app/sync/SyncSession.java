package app.sync;

import app.state.StateHolder;

import java.util.Map;

import kotlinx.coroutines.Deferred;

/** A sync session of a controller; starting it writes the initial values. */
public final class SyncSession {

    public final SyncController controller;

    public SyncSession(SyncController controller) {
        this.controller = controller;
    }

    public Deferred<Object> startSync(RequestOptions options, Map<String, Object> initial, StateHolder state) {
        return controller.worker.updateAsync(initial, options, state);
    }
}
