package wb;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/** A coroutine mutex, held and released without an owner. */
public class CoroutineMutex {

    public final Mutex mutex;

    public CoroutineMutex(boolean locked) {
        mutex = MutexKt.Mutex(locked);
    }
}
