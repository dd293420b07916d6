package app.camera;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** Where a client's timed tasks run: the scope that owns them and the dispatcher they run on. */
public interface ClientConfig {

    CoroutineScope getScope();

    CoroutineContext getDispatcher();
}
