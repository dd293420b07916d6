package nb;

import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope. */
public interface Scope extends CoroutineScope {
}
