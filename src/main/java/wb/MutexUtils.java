package wb;

/** Mutex operations. */
public final class MutexUtils {

    /** Unlocks with no owner; throws IllegalStateException when the mutex is not locked. */
    public static void a(CoroutineMutex mutex) {
        mutex.mutex.unlock(null);
    }
}
