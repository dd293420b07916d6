package app.camera;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/** Holds the mutex that serialises blocks run under it. */
public final class LockHolder {

    public final Mutex mutex = MutexKt.Mutex(false);
}
