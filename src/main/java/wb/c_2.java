package wb;

/** Mutex operations. */
public final class c_2 {

    /** Unlocks with no owner; throws IllegalStateException when the mutex is not locked. */
    public static void a(b_2 mutex) {
        mutex.a.unlock(null);
    }
}
