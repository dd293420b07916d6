/*
 * Exercises CodecWrapper in several roles, each set up through a different constructor: a counted
 * close gate with an idle job, a registry that replays its current value to listeners, a
 * prompt-info builder with validation, an asynchronous codec adapter over a Robolectric
 * MediaCodec, and a track-type name helper. The shared fields state, codec, loudnessHolder and
 * callbackState hold different things in each role, so each test sets or casts them for its own
 * role. Robolectric runs the loopers, so posted handler work happens only when a test idles a
 * looper.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CodecWrapperTest {

    /**
     * The unconfined dispatcher runs the idle job in the launching thread until it first suspends,
     * so these tests need no executor of their own.
     */
    private static final nb.Scope UNCONFINED = () -> Dispatchers.getUnconfined();

    // A holder's token gives the count back, then release() runs the close action once.
    @Test public void releaseRunsCloseActionOnce() {
        AtomicInteger closes = new AtomicInteger();
        CodecWrapper lock = new CodecWrapper(UNCONFINED, closes::incrementAndGet);
        // state is the holder count, and 1 stands for one outstanding holder, so the token's
        // release brings it to zero.
        lock.state = 1;
        // releaseRef returns true the first time it gives its count back.
        assertTrue(new ReleaseGate(lock).releaseRef());
        // Capture the idle job now, because release() clears loudnessHolder.
        Job idle = ((nb.LaunchedJob) lock.loudnessHolder).job;

        lock.release();
        // A second release() must not run the close action again, so the count stays at 1.
        lock.release();
        assertEquals(1, closes.get());
        // release() cancels the pending idle job instead of letting it close a second time.
        assertTrue(idle.isCancelled());
        assertNull(lock.loudnessHolder);
    }

    // The idle close runs once, on the scope's dispatcher.
    @Test public void idleWaitClosesOnceAndReleaseThenDoesNothing() throws Exception {
        AtomicInteger closes = new AtomicInteger();
        AtomicReference<String> closeThread = new AtomicReference<>();
        // A single named thread lets the test check which thread ran the close action.
        ExecutorService cam = Executors.newSingleThreadExecutor(r -> new Thread(r, "cam"));
        CoroutineDispatcher camDispatcher = ExecutorsKt.from(cam);
        // No holder is taken, so the idle job launched by the constructor is the only thing that
        // can close.
        CodecWrapper lock = new CodecWrapper(() -> camDispatcher, () -> {
            closeThread.set(Thread.currentThread().getName());
            closes.incrementAndGet();
        });
        Job idle = ((nb.LaunchedJob) lock.loudnessHolder).job;
        // Joining the job instead of sleeping guarantees that the close has finished before the
        // asserts run.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> idle.join(c));
        cam.shutdown();

        assertEquals(1, closes.get());
        assertEquals("cam", closeThread.get());
        // released is set by the idle close, and it is the reason the later release() closes
        // nothing.
        assertTrue(lock.released);
        lock.release();
        assertEquals(1, closes.get());
    }

    // A listener gets the current value; registering it again replaces its entry, and the old
    // entry sends nothing further.
    @SuppressWarnings("unchecked")
    @Test public void listenerGetsCurrentValueOncePerEntry() {
        // The string constructor builds the registry role, and "IDLE" is its initial value.
        CodecWrapper registry = new CodecWrapper("IDLE");
        List<Object> seen = new ArrayList<>();
        ha.ValueObserver listener = seen::add;

        registry.addListener(Runnable::run, listener);
        // callbackState maps each listener to its wrapper. The first wrapper is kept so that it
        // can be driven after its entry has been replaced.
        k0.ObserverWrapper first = (k0.ObserverWrapper) ((HashMap) registry.callbackState).get(listener);
        // Registering the same listener again replaces the entry and delivers the current value a
        // second time, which gives the two "IDLE" entries.
        registry.addListener(Runnable::run, listener);
        ((AtomicReference<Object>) registry.codec).set("BUSY");
        // Driving the replaced wrapper after the value changes to "BUSY" must deliver nothing, so
        // seen never holds "BUSY".
        first.a(1);

        assertEquals(List.of("IDLE", "IDLE"), seen);
        assertFalse(first.W.get());
    }

    // The prompt's title, authenticator and negative-text rules.
    @Test public void promptInfoValidation() {
        CodecWrapper prompt = new CodecWrapper();
        // With nothing set, the title check fails before any other check.
        assertEquals("Title must be set and non-empty.",
                assertThrows(IllegalArgumentException.class, prompt::buildPromptInfo).getMessage());

        // codec holds the title and state holds the allowed authenticators. 15 on its own requires
        // negative text.
        prompt.codec = "Unlock";
        prompt.state = 15;
        assertEquals("Negative text must be set and non-empty.",
                assertThrows(IllegalArgumentException.class, prompt::buildPromptInfo).getMessage());
        // loudnessHolder holds the negative text.
        prompt.loudnessHolder = "Cancel";
        n.PromptInfo info = prompt.buildPromptInfo();
        assertEquals("Unlock", info.title);
        assertEquals("Cancel", info.negativeText);
        assertEquals(15, info.allowedAuthenticators);

        // 32783 is 15 plus 32768. The message shows that this combination counts as allowing
        // device credentials, and that forbids negative text.
        prompt.state = 32783;
        assertEquals("Negative text must not be set if device credential authentication is allowed.",
                assertThrows(IllegalArgumentException.class, prompt::buildPromptInfo).getMessage());
        // Clearing the negative text makes the same combination valid.
        prompt.loudnessHolder = null;
        assertNull(prompt.buildPromptInfo().negativeText);

        // A lone 1 is rejected, and the message carries the value.
        prompt.state = 1;
        assertEquals("Authenticator combination is unsupported on API 35: 1",
                assertThrows(IllegalArgumentException.class, prompt::buildPromptInfo).getMessage());
    }

    // The asynchronous adapter queues input, hands out the format change and output, flushes
    // and releases.
    @Test public void asyncAdapterRunsCodec() throws Exception {
        MediaCodec codec = MediaCodec.createByCodecName("test.decoder");
        HandlerThread callbackThread = new HandlerThread("callback");
        z2.AsynchronousMediaCodecBufferEnqueuer enqueuer = new z2.AsynchronousMediaCodecBufferEnqueuer(codec, new HandlerThread("enqueuer"));
        s2.LoudnessCodecRegistry loudness = new s2.LoudnessCodecRegistry(null);
        CodecWrapper adapter = new CodecWrapper(codec, callbackThread, enqueuer, loudness);
        // Configuring registers the codec with the loudness registry, and the contains check
        // confirms it.
        CodecWrapper.configureCodec(adapter, MediaFormat.createAudioFormat("audio/raw", 44100, 2), null, null, 0);
        assertTrue(loudness.U.contains(codec));
        // k throws until a format change has been delivered.
        assertThrows(IllegalStateException.class, adapter::k);
        // Idling the callback looper delivers the codec's callbacks, so s has an input index to
        // hand out.
        shadowOf(callbackThread.getLooper()).idle();

        int input = adapter.s();
        adapter.n(input).put(new byte[] {1, 2, 3});
        adapter.c(input, 3, 1000L, 0);
        // The order matters: the enqueuer's looper queues the input into the codec first, and then
        // the callback looper delivers the output callbacks that result.
        shadowOf(enqueuer.handlerThread.getLooper()).idle();
        shadowOf(callbackThread.getLooper()).idle();

        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // The format change comes out as -2 before any output buffer, and only after that does k
        // answer.
        assertEquals(-2, adapter.d(info));
        assertEquals("audio/raw", adapter.k().getString(MediaFormat.KEY_MIME));
        int output = adapter.d(info);
        // The three bytes pass through, so the size, the timestamp and the last byte all match the
        // input.
        assertEquals(3, info.size);
        assertEquals(1000L, info.presentationTimeUs);
        assertEquals(3, adapter.q(output).get(2));
        adapter.f(output);

        // After flush, idling the callback looper makes input indices available again.
        adapter.flush();
        shadowOf(callbackThread.getLooper()).idle();
        assertTrue(adapter.s() >= 0);

        adapter.release();
        // After release, s reports -1 and the codec has left the loudness registry.
        assertEquals(-1, adapter.s());
        assertFalse(loudness.U.contains(codec));
    }

    @Test public void trackTypeNames() {
        // Known kinds map to names, and any other kind shows its raw number inside Unknown(...).
        assertEquals("Track: Audio", CodecWrapper.trackTypeName(1, "Track: "));
        assertEquals("Track: Video", CodecWrapper.trackTypeName(2, "Track: "));
        assertEquals("Track: Unknown(7)", CodecWrapper.trackTypeName(7, "Track: "));
    }
}
