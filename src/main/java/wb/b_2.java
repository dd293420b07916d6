package wb;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/** A coroutine mutex, held and released without an owner. */
public class b_2 {

    public final Mutex a;

    public b_2(boolean locked) {
        a = MutexKt.Mutex(locked);
    }
}
