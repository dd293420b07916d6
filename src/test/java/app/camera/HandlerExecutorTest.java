package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HandlerExecutorTest {

    // C-7
    @Test public void postsToTheHandlerAndRefusesWhenItsLooperQuits() {
        List<String> ran = new ArrayList<>();
        new HandlerExecutor(new Handler(Looper.getMainLooper())).execute(() -> ran.add("main"));
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("main"), ran);

        HandlerThread thread = new HandlerThread("quitting");
        thread.start();
        Handler handler = new Handler(thread.getLooper());
        thread.quit();
        RejectedExecutionException refused = assertThrows(RejectedExecutionException.class,
                () -> new HandlerExecutor(handler, 2).execute(() -> ran.add("late")));
        assertTrue(refused.getMessage().endsWith(" is shutting down"));
        // Kind 1 drops a refused task without a word.
        new HandlerExecutor(handler, 1).execute(() -> ran.add("late"));
        assertThrows(NullPointerException.class, () -> new HandlerExecutor(handler).execute(null));
        assertEquals(List.of("main"), ran);
    }

    // C-8
    @Test public void kindFourRunsTasksOneAtATimeInOrder() throws InterruptedException {
        HandlerExecutor serial = new HandlerExecutor(4);
        List<String> ran = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(2);
        serial.execute(() -> {
            ran.add("a " + Thread.currentThread().getPriority());
            done.countDown();
        });
        serial.execute(() -> {
            ran.add("b " + Thread.currentThread().getName());
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(List.of("a 10", "b CameraExecutor"), ran);
    }
}
