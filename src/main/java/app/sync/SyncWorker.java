package app.sync;

import app.state.StateHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

/** Runs sync requests against a state holder; each result comes back as a Deferred. */
public final class SyncWorker {

    /** Writes changes into state; gives the state's values after the write. */
    public Deferred<Object> updateAsync(Map<String, Object> changes, RequestOptions options, StateHolder state) {
        state.values.putAll(changes);
        return CompletableDeferredKt.CompletableDeferred(new HashMap<>(state.values));
    }

    /** For each key of query, the state's value, or the query's own value as a default. */
    public Deferred<Object> loadAsync(Map<String, Object> query, RequestOptions options, StateHolder state) {
        Map<String, Object> loaded = new HashMap<>();
        for (Map.Entry<String, Object> entry : query.entrySet()) {
            loaded.put(entry.getKey(), state.values.getOrDefault(entry.getKey(), entry.getValue()));
        }
        return CompletableDeferredKt.CompletableDeferred(loaded);
    }

    /** One batch of the three request lists, in order. */
    public Deferred<Object> batchAsync(List<Object> first, List<Object> second, List<Object> third) {
        List<Object> batch = new ArrayList<>(first);
        batch.addAll(second);
        batch.addAll(third);
        return CompletableDeferredKt.CompletableDeferred(batch);
    }
}
