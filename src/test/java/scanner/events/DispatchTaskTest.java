/*
 * Exercises DispatchTask, a Runnable built from an integer kind, a target and an argument, across
 * many kinds. Each test builds tasks and calls run directly on the test thread, then checks the
 * effect on the target. Streams are watched through DartStream, which listens on a named event
 * channel; the assertions show each success recorded as a one-element list and each error as code,
 * message and details. Nothing sent after its cancel is recorded. Tests whose targets post to the
 * main looper call idle, and they check what is seen before and after draining it separately.
 */
package scanner.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioRouting;
import android.media.metrics.MediaMetricsManager;
import android.media.metrics.PlaybackStateEvent;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.util.Size;
import android.view.Surface;

import channels.SinkHolder;

import com.calmelix.canopy.MainActivity;

import handlers.ResultHandler;

import io.flutter.embedding.engine.systemchannels.PlatformChannel.DeviceOrientation;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;

import j2.Timeline;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.util.ReflectionHelpers;

import q2.ExoPlayerImpl;
import q2.PlaybackInfo;
import q2.PlaylistTimeline;

import results.Result;

import streams.EventSinkHolder;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {

    // A barcode event and a barcode error reach the scanner's Dart listener.
    @Test public void barcodesAndErrorsReachTheListener() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The channel name must match the one the activity registered for barcodes, and the
        // listener has to be subscribed before the tasks run for their events to be recorded.
        DartStream dart = new DartStream(activity.messenger, "canopy/scanner/barcodes");
        dart.listen();
        // Kind 27 sends the map as a success event. Kind 28 sends the string as the message of an
        // error with a fixed code and null details.
        new DispatchTask(27, activity.barcodes, Map.of("name", "barcode")).run();
        new DispatchTask(28, activity.barcodes, "No camera").run();
        assertEquals(List.of(List.of(Map.of("name", "barcode")),
                Arrays.asList("MOBILE_SCANNER_BARCODE_ERROR", "No camera", null)), dart.events);
    }

    // Any kind outside 0..28 sends the orientation's name; nothing after cancel.
    @Test public void orientationsReachTheListenerByName() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DartStream dart = new DartStream(activity.messenger, "canopy/scanner/orientation");
        dart.listen();
        // The enum arrives as its name string, "LANDSCAPE_LEFT", not as the enum value.
        new DispatchTask(29, activity.orientations, DeviceOrientation.LANDSCAPE_LEFT).run();
        new DispatchTask(-1, activity.orientations, DeviceOrientation.PORTRAIT_UP).run();
        dart.cancel();
        // Run after cancel, this PORTRAIT_DOWN is dropped, so only two events are expected.
        new DispatchTask(29, activity.orientations, DeviceOrientation.PORTRAIT_DOWN).run();
        assertEquals(List.of(List.of("LANDSCAPE_LEFT"), List.of("PORTRAIT_UP")), dart.events);
    }

    // A ready value and a ready list are forwarded to the holders' sink.
    @Test public void holdersForwardReadyValues() {
        // This test uses a bare messenger with no activity and registers the holder directly as
        // the channel's stream handler.
        BinaryMessenger messenger = new BinaryMessenger();
        EventSinkHolder holder = new EventSinkHolder();
        new EventChannel(messenger, "values").setStreamHandler(holder);
        DartStream dart = new DartStream(messenger, "values");
        dart.listen();
        // Kind 6 on the holder forwards even a null value as an event, recorded as [null].
        new DispatchTask(6, holder, null).run();
        // Kind 15 goes through a SinkHolder wrapping the holder's sink and forwards the list
        // itself, recorded as [[1]].
        new DispatchTask(15, new SinkHolder(holder.sink), new ArrayList<>(List.of(1))).run();
        dart.cancel();
        // After cancel, the late value never reaches the recorded events.
        new DispatchTask(6, holder, "late").run();
        assertEquals(Arrays.asList(Arrays.asList((Object) null), Arrays.asList(Arrays.asList(1))), dart.events);
    }

    // The result is handed to its handler once, on the thread that runs the task.
    @Test public void resultReachesItsHandlerOnTheRunningThread() {
        List<Object> handled = new ArrayList<>();
        Result result = new Result("done");
        // The lambda records the result together with the current thread; a single entry equal to
        // this thread's pair shows the handler was called once, inside run.
        new DispatchTask(7, (ResultHandler) r -> handled.add(List.of(r, Thread.currentThread())), result).run();
        assertEquals(List.of(List.of(result, Thread.currentThread())), handled);
    }

    /**
     * Runs the tasks pending on the main looper, for targets that post their work there instead of
     * doing it inside run.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void biometricSuccessReachesClientCallbackOrLazyDefault() {
        n.BiometricFragment fragment = new n.BiometricFragment(new n.BiometricViewModel());
        n.AuthenticationResult result = new n.AuthenticationResult(null, 2);
        // With no callback set, the first kind-4 run leaves a DefaultAuthenticationCallback in
        // fragment.U.e. The second run keeps that same instance, so the default is created only
        // once.
        new DispatchTask(4, fragment, result).run();
        n.AuthenticationCallback installed = fragment.U.e;
        assertTrue(installed instanceof n.DefaultAuthenticationCallback);
        new DispatchTask(4, fragment, result).run();
        assertSame(installed, fragment.U.e);

        List<n.AuthenticationResult> got = new ArrayList<>();
        // Once a client callback is put in that slot, the same result is handed to its
        // onAuthenticationSucceeded instead.
        fragment.U.e = new n.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(n.AuthenticationResult r) {
                got.add(r);
            }
        };
        new DispatchTask(4, fragment, result).run();
        assertEquals(Arrays.asList(result), got);
    }

    @Test
    public void latchAndThreadLocalAreReleasedEvenWhenTheTaskThrows() {
        CountDownLatch latch = new CountDownLatch(1);
        List<String> ran = new ArrayList<>();
        // Kind 5 runs the awaited task and counts the latch down to zero.
        new DispatchTask(5, (a1.AwaitedTask) () -> ran.add("task"), latch).run();
        assertEquals(Arrays.asList("task"), ran);
        assertEquals(0, latch.getCount());
        CountDownLatch second = new CountDownLatch(1);
        a1.AwaitedTask failing = () -> {
            throw new IllegalStateException("boom");
        };
        // When the task throws, the exception still propagates out of run, yet the latch reaches
        // zero too, so a thread waiting on it is released either way.
        assertThrows(IllegalStateException.class, () -> new DispatchTask(5, failing, second).run());
        assertEquals(0, second.getCount());

        // Runnable::run makes the executor run work inline on this thread. The asserts show c
        // reading TRUE inside a task and null afterwards, including after a task that throws.
        u.ThreadMarkingExecutor executor = new u.ThreadMarkingExecutor(Runnable::run);
        List<Object> seen = new ArrayList<>();
        executor.execute(() -> seen.add(executor.c.get()));
        assertEquals(Arrays.asList(Boolean.TRUE), seen);
        assertNull(executor.c.get());
        assertThrows(IllegalStateException.class, () -> executor.execute(() -> {
            throw new IllegalStateException();
        }));
        assertNull(executor.c.get());
    }

    /**
     * Builds a timeline holding one uid and one position value, as the helper's parameters name
     * them.
     */
    private static Timeline timeline(Object uid, long position) {
        return new Timeline(new Object[] {uid}, new long[] {position});
    }

    @Test
    public void playbackInfoUpdatePublishesOnceAllOperationsAreAcknowledged() {
        Timeline child = timeline("Y", 250);
        // current and info differ in both timeline and period, so which of them g0 holds shows
        // whether an update was applied.
        PlaybackInfo current = new PlaybackInfo(new PlaylistTimeline(timeline("W", 0), timeline("X", 0)), new g3.MediaPeriodId("X", -1, -1, 0), 0, 500);
        PlaybackInfo info = new PlaybackInfo(new PlaylistTimeline(child), new g3.MediaPeriodId("Y", -1, -1, 1), 1000, 1000);
        ExoPlayerImpl player = new ExoPlayerImpl(null, current);
        player.q.add(new q2.MediaSourceHolderSnapshot(null));
        List<Object> events = new ArrayList<>();
        player.G.add(events::add);
        // The asserts below trace J from 2 to 1 to 0, with g0 changing only on the run that brings
        // J to 0.
        player.J = 2;

        // The true flag of the first update shows up in L, and the second update, with false,
        // clears it again.
        new DispatchTask(9, player, new q2.PlaybackInfoUpdate(info, 1, true, 2)).run();
        assertEquals(1, player.J);
        assertTrue(player.L);
        assertSame(current, player.g0);

        new DispatchTask(9, player, new q2.PlaybackInfoUpdate(info, 1, false, 0)).run();
        assertEquals(0, player.J);
        assertFalse(player.L);
        assertSame(info, player.g0);
        // Applying the update replaces the timeline in the single snapshot added to q with the
        // child timeline.
        assertSame(child, player.q.get(0).b);
        q2.PlayerEvent discontinuity = (q2.PlayerEvent) events.get(1);
        assertEquals(11, discontinuity.event);
        assertEquals(2, discontinuity.reason);
        // 1000 from the update and 250 from the period's position in its window.
        assertEquals(1250, discontinuity.positionMs);
        assertEquals(1, discontinuity.mediaItemIndex);
        assertEquals(0, ((q2.PlayerEvent) events.get(0)).event);

        // With J set back to 1, an update whose timeline has two periods while q holds one
        // snapshot makes run throw IllegalStateException.
        player.J = 1;
        q2.PlaybackInfoUpdate mismatched = new q2.PlaybackInfoUpdate(new PlaybackInfo(new PlaylistTimeline(child, child), info.b, 0, 0), 1, false, 0);
        assertThrows(IllegalStateException.class, () -> new DispatchTask(9, player, mismatched).run());
    }

    @Test
    public void metricsAreReportedToThePlatformSession() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<Object> reported = new ArrayList<>();
        // The hidden binder interface is loaded by name, and a proxy replaces
        // MediaMetricsManager's mService field. Each call made to the platform service is
        // therefore captured here, recording its second argument and returning null.
        Class<?> service = Class.forName("android.media.metrics.IMediaMetricsManager");
        ReflectionHelpers.setField(context.getSystemService(MediaMetricsManager.class), "mService",
                Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] {service}, (p, m, args) -> {
                    reported.add(args[1]);
                    return null;
                }));
        r2.MediaMetricsListener listener = new r2.MediaMetricsListener(context);
        PlaybackStateEvent event = new PlaybackStateEvent.Builder()
                .setState(PlaybackStateEvent.STATE_PLAYING).setTimeSinceCreatedMillis(5).build();
        // Kind 14 makes the listener report the event; the captured list holding just that event
        // shows it reached the platform session as built.
        new DispatchTask(14, listener, event).run();
        assertEquals(Arrays.asList(event), reported);
    }

    @Test
    public void audioRendererEventsReachAnalyticsAndPlayerListeners() {
        ExoPlayerImpl player = new ExoPlayerImpl(null, new PlaybackInfo(new PlaylistTimeline(), null, 0, 0));
        m3.EventDispatcher dispatcher = new m3.EventDispatcher(new q2.ComponentListener(player));
        g3.MediaPeriodId playing = new g3.MediaPeriodId("P", -1, -1, 3);
        // The assert after kind 16 finds this period id as the second element of the pair stored
        // under key 1013.
        player.t.d.Y = playing;
        List<Object> analytics = new ArrayList<>();
        player.t.listeners.add(analytics::add);

        new DispatchTask(16, dispatcher, new q2.DecoderCounters()).run();
        assertEquals(5, ((r2.PlayerAnalyticsEvent) analytics.get(0)).kind);
        assertSame(playing, ((Pair<?, ?>) player.t.eventTimes.get(1013)).second);

        List<Object> events = new ArrayList<>();
        player.G.add(events::add);
        q2.PlayerEvent update = new q2.PlayerEvent(0, 1, 0, 0);
        // Kind 17 hands the same PlayerEvent object on to the listeners in G.
        new DispatchTask(17, dispatcher, update).run();
        assertEquals(Arrays.asList(update), events);
    }

    @Test
    public void routeChangeRecomputesCapabilitiesOncePerDevice() {
        AudioDeviceInfo device = AudioDeviceInfoBuilder.newBuilder()
                .setType(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP).build();
        s2.AudioSink sink = new s2.AudioSink();
        List<Object> capabilities = new ArrayList<>();
        // The receiver reports each capability set it computes into capabilities, so the list's
        // size counts the recomputations.
        sink.h = new p.AudioCapabilitiesReceiver(RuntimeEnvironment.getApplication(), new j2.AudioAttributes(1, 2, 0), capabilities::add);
        b2.TripleHolder listener = new b2.TripleHolder(new p0.ValueHolder(sink), new Handler(Looper.getMainLooper()), new Object());
        // The proxied AudioRouting answers every method with the Bluetooth device, so any
        // routed-device query returns it.
        AudioRouting router = (AudioRouting) Proxy.newProxyInstance(AudioRouting.class.getClassLoader(),
                new Class<?>[] {AudioRouting.class}, (p, m, args) -> device);

        new DispatchTask(18, listener, router).run();
        // Nothing is reported during run, because the work is posted to the main-looper handler
        // and only happens on idle.
        assertTrue(capabilities.isEmpty());
        idle();
        assertSame(device, sink.h.i);
        // For this A2DP device, the capabilities found are two channels with 16-bit PCM as the
        // only encoding.
        s2.AudioCapabilities stereo = (s2.AudioCapabilities) capabilities.get(0);
        assertEquals(2, stereo.maxChannelCount);
        assertTrue(Arrays.equals(new int[] {AudioFormat.ENCODING_PCM_16BIT}, stereo.supportedEncodings));

        // Kind 19 with the device already seen reports nothing new, so the size stays at 1.
        new DispatchTask(19, listener, device).run();
        assertEquals(1, capabilities.size());
    }

    @Test
    public void captureCallbacksAreForwarded() {
        List<Integer> aborted = new ArrayList<>();
        p.CaptureCallbackWrapper wrapper = new p.CaptureCallbackWrapper(new CameraCaptureSession.CaptureCallback() {
            @Override
            public void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) {
                aborted.add(sequenceId);
            }
        });
        new DispatchTask(20, wrapper, null).run();
        assertEquals(Arrays.asList(-1), aborted);

        x.CaptureSession session = new x.CaptureSession();
        x.SessionConfig config = new x.SessionConfig();
        new DispatchTask(21, session, config).run();
        assertSame(config, session.sessionConfig);
    }

    /** An output that keeps the close listener it is given. */
    private static final class Output implements u0.ProcessorOutput {
        final Surface surface = new Surface(new android.graphics.SurfaceTexture(1));
        q1.Consumer listener;
        boolean closed;

        @Override
        public Surface b(Executor executor, q1.Consumer listener) {
            this.listener = listener;
            return surface;
        }

        @Override
        public void close() {
            closed = true;
        }
    }

    @Test
    public void processorTakesOutputsAndInputSurfacesAndReleasesThem() {
        u0.DefaultSurfaceProcessor processor = new u0.DefaultSurfaceProcessor(new Handler(Looper.getMainLooper()));
        e0.SurfaceRequest request = new e0.SurfaceRequest(new Size(1280, 720));
        // With no transformation info on the request, kind 25 throws IllegalStateException; idle
        // then drains whatever that run posted.
        assertThrows(IllegalStateException.class, () -> new DispatchTask(25, processor, request).run());
        idle();

        Output output = new Output();
        // Kind 24 registers the output: b0 maps it to the surface returned by b, and U lists that
        // surface.
        new DispatchTask(24, processor, output).run();
        assertSame(output.surface, processor.b0.get(output));
        assertEquals(Arrays.asList(output.surface), processor.U.outputSurfaces);
        // Kind 26 fires the recorded listener, which removes the output from both collections and
        // closes it.
        new DispatchTask(26, output, new AtomicReference<>(output.listener)).run();
        assertTrue(processor.b0.isEmpty() && processor.U.outputSurfaces.isEmpty() && output.closed);

        processor.c0 = 0; // the refused run above had counted its input
        e0.TransformationInfo info = new e0.TransformationInfo(new Rect(0, 0, 1280, 720), 90, 0);
        request.k = info;
        // With info set, c0 counts the input at once, while the transformation info and the
        // provided surface only appear after idle.
        new DispatchTask(25, processor, request).run();
        assertEquals(1, processor.c0);
        idle();
        assertSame(info, processor.transformationInfo);
        Surface input = request.providedSurface;
        assertTrue(input.isValid());

        // Marking the surface used and idling releases the input: the surface becomes invalid, c0
        // returns to 0 and request.l becomes null.
        request.notifySurfaceUsed();
        idle();
        assertFalse(input.isValid());
        assertEquals(0, processor.c0);
        assertNull(request.l);
    }

}
