package coroutines;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

/**
 * A pending result, for instance of a capture request that completes once the request has been
 * applied. The waiting is kotlinx-coroutines' own.
 */
public final class Deferred {
    public final CompletableDeferred result = CompletableDeferredKt.CompletableDeferred((Job) null);

    public boolean complete(Object value) {
        return result.complete(value);
    }
}
