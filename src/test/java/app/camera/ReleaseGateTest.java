/*
 * Checks ReleaseGate, a one-shot token over either a CoroutineMutex or a CodecWrapper holder
 * count. releaseRef gives back what the token holds once and returns false on every later call,
 * and tryAcquire turns true only after that release.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReleaseGateTest {

    // The token unlocks its mutex once and then reports itself released.
    @Test public void mutexTokenUnlocksOnce() {
        // Passing true makes the mutex start locked, so the token has a lock to give back.
        wb.CoroutineMutex mutex = new wb.CoroutineMutex(true);
        ReleaseGate token = new ReleaseGate(mutex);
        assertFalse(token.tryAcquire());

        assertTrue(token.releaseRef());
        assertFalse(mutex.mutex.isLocked());
        // After the mutex is locked again, a second releaseRef must leave it locked instead of
        // undoing that lock.
        assertTrue(mutex.mutex.tryLock(null));
        assertFalse(token.releaseRef());
        assertTrue(mutex.mutex.isLocked());
        assertTrue(token.tryAcquire());
    }

    // The last holder's token restarts the idle wait once; none starts after release().
    @Test public void lastHolderRestartsIdleWaitUntilReleased() {
        CodecWrapper lock = new CodecWrapper(() -> Dispatchers.getUnconfined(), new AtomicInteger()::incrementAndGet);
        Object first = lock.loudnessHolder;
        // Two holders are outstanding, so the first token's release must not start an idle wait.
        lock.state = 2;
        ReleaseGate one = new ReleaseGate(lock);
        ReleaseGate two = new ReleaseGate(lock);

        assertTrue(one.releaseRef());
        assertFalse(one.releaseRef());
        // The count drops to 1, and the existing idle job is left alone while a holder remains.
        assertEquals(1, lock.state);
        assertSame(first, lock.loudnessHolder);

        assertTrue(two.releaseRef());
        // The last holder's release launches a new idle job in place of the first.
        assertNotSame(first, lock.loudnessHolder);
        assertTrue(two.tryAcquire());

        // After release(), a token whose release brings the count to zero launches nothing, so
        // loudnessHolder stays null.
        lock.release();
        lock.state = 1;
        assertTrue(new ReleaseGate(lock).releaseRef());
        assertEquals(null, lock.loudnessHolder);
    }
}
