package app.streaming.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.PowerManager;
import android.widget.TextView;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.fragment.app.BackCallbackActivity;
import androidx.lifecycle.LifecycleObserver;

import audio.AudioState;

import capture.Cleanup;
import capture.DisposableRef;
import capture.ExecutorHolder;
import capture.Key;
import capture.OutputConfig;
import capture.Session;
import capture.SurfaceProvider;
import capture.ViewBinder;

import collections.ImmutableList;

import common.TrackFormat;
import common.VideoSize;

import component.EventBus;
import component.Host;
import component.ListenerGroup;
import component.Owner;
import component.ResourceHolder;

import concurrent.FutureHolder;

import core.LazyValue;

import encoding.Sample;
import encoding.SampleWriter;

import events.StateChange;

import fonts.FontCallback;

import groups.ItemGroup;

import holders.StateHolder;

import io.flutter.plugin.common.MethodChannel;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import jobs.CompletableJob;

import observers.Observer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowNetworkInfo;

import outputs.Destination;

import player.AnalyticsContext;
import player.PlaybackCounters;
import player.Player;
import player.PlayerUpdate;

import processing.DeviceInfoHolder;
import processing.SessionState;

import recording.RecordingState;

import render.RenderContext;

import resources.ScopedResource;

import rtsp.RtspClient;
import rtsp.SocketWriter;

import scanner.events.ScannerStreamHandler;

import shared.Connection;

import source.PeriodId;
import source.TrackSink;

import states.ScanState;

import util.HandlerWrapper;
import util.NetworkTypeReporter;
import util.WakeLockController;

import video.ListenerHolder;
import video.VideoView;

@RunWith(RobolectricTestRunner.class)
public class StreamTaskTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Runs the main looper until the condition holds (10 s at most). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 1000 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            met = condition.getAsBoolean();
        }
        assertTrue(met);
    }

    private static List<String> readRequest(BufferedReader in) throws IOException {
        List<String> lines = new ArrayList<>();
        for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
            lines.add(line);
        }
        return lines;
    }

    // A loopback server answers OPTIONS (listing an extension method too), gets DESCRIBE; its own request gets 405.
    @Test public void rtspResponsesAndServerRequests() throws Exception {
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        String uri = "rtsp://127.0.0.1:" + server.getLocalPort() + "/live";
        BlockingQueue<List<String>> received = new LinkedBlockingQueue<>();
        BlockingQueue<String> toSend = new LinkedBlockingQueue<>();
        new Thread(() -> {
            try (Socket socket = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                Writer out = new java.io.OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
                for (int i = 0; i < 3; i++) {
                    received.add(readRequest(in));
                    out.write(toSend.take());
                    out.flush();
                }
            } catch (Exception ignored) {
                // the test fails on what was not received
            }
        }).start();
        RtspClient client = new RtspClient(Uri.parse(uri), "UA", null, null);
        client.start();
        List<String>[] request = new List[1];
        await(() -> (request[0] = received.poll()) != null);
        assertEquals(Arrays.asList("OPTIONS " + uri + " RTSP/1.0", "User-Agent: UA", "CSeq: 0"), request[0]);
        toSend.add("RTSP/1.0 200 OK\r\nCSeq: 0\r\nPublic: OPTIONS, DESCRIBE, SETUP, PLAY, X_VENDOR_PING\r\n\r\n");
        await(() -> (request[0] = received.poll()) != null);
        assertEquals(Arrays.asList("DESCRIBE " + uri + " RTSP/1.0", "User-Agent: UA", "CSeq: 1",
                "Accept: application/sdp"), request[0]);
        assertTrue(client.pendingRequests.indexOfKey(0) < 0);
        toSend.add("GET_PARAMETER " + uri + " RTSP/1.0\r\ncseq: 7\r\n\r\n");
        await(() -> (request[0] = received.poll()) != null);
        assertEquals(Arrays.asList("RTSP/1.0 405 Method Not Allowed", "User-Agent: UA", "CSeq: 7"), request[0]);
        assertEquals(8, client.messageSender.number);
        toSend.add("");
        server.close();
    }

    // SETUP stores the session; PLAY starts playback and a keep-alive at half the timeout.
    @Test public void setupAndPlayResponsesStartPlayback() throws Exception {
        long[] started = {-1};
        RtspClient client = new RtspClient(Uri.parse("rtsp://cam.local/live"), "UA", null,
                new RtspClient.PlaybackListener() {
                    @Override public void onPlaybackStarted(long startUs, ImmutableList timings) {
                        started[0] = startUs;
                    }

                    @Override public void onPlaybackError(androidx.datastore.preferences.protobuf.RtspPlaybackException error) {
                    }
                });
        ByteArrayOutputStream wire = new ByteArrayOutputStream();
        client.messageChannel = new SocketWriter(wire);
        client.state = 0;
        Connection connection = new Connection(client);
        client.pendingTracks.add(Uri.parse("rtsp://cam.local/live/track1"));
        client.setupNextTrack();
        new StreamTask(2, connection, ImmutableList.copyOf(Arrays.asList("RTSP/1.0 200 OK", "CSeq: 0",
                "Session: S1;timeout=20", "Transport: RTP/AVP/TCP;interleaved=0-1", ""))).run();
        assertEquals("S1", client.sessionId);
        assertEquals(20000, client.sessionTimeoutMs);
        new StreamTask(2, connection, ImmutableList.copyOf(Arrays.asList("RTSP/1.0 200 OK", "CSeq: 1",
                "Range: npt=1.5-", ""))).run();
        assertEquals(2, client.state);
        assertEquals(1500000, started[0]);
        assertEquals(10000, client.keepAliveTask.intervalMs);
        await(() -> wire.toString().contains("PLAY rtsp://cam.local/live RTSP/1.0\r\nUser-Agent: UA\r\nCSeq: 1\r\nSession: S1"));
    }

    // Credentials that a 401 asked for go with a redirect to the same host, not to another one.
    @Test public void redirectToAnotherHostDropsTheCredentials() throws Exception {
        RtspClient client = new RtspClient(Uri.parse("rtsp://user:pass@cam.local/live"), "UA", null, null);
        ByteArrayOutputStream wire = new ByteArrayOutputStream();
        client.messageChannel = new SocketWriter(wire);
        Connection connection = new Connection(client);
        client.messageSender.sendRequest(client.messageSender.createRequest(2, null, java.util.Collections.emptyMap(), client.uri));
        new StreamTask(2, connection, ImmutableList.copyOf(Arrays.asList("RTSP/1.0 401 Unauthorized", "CSeq: 0",
                "WWW-Authenticate: Basic realm=\"cam\"", ""))).run();
        new StreamTask(2, connection, ImmutableList.copyOf(Arrays.asList("RTSP/1.0 302 Found", "CSeq: 1",
                "Location: rtsp://cam.local/moved", ""))).run();
        new StreamTask(2, connection, ImmutableList.copyOf(Arrays.asList("RTSP/1.0 301 Moved", "CSeq: 2",
                "Location: rtsp://other.local/live", ""))).run();
        await(() -> wire.toString().contains("DESCRIBE rtsp://other.local/live"));
        String[] requests = wire.toString().split("DESCRIBE ");
        assertTrue(requests[3], requests[3].startsWith("rtsp://cam.local/moved") && requests[3].contains("Authorization: Basic"));
        assertFalse(requests[4], requests[4].contains("Authorization"));
    }

    // The bytes reach the socket's stream; a failing stream is ignored.
    @Test public void writesBytesAndSwallowsFailures() {
        ByteArrayOutputStream wire = new ByteArrayOutputStream();
        byte[] bytes = "OPTIONS rtsp://h/s RTSP/1.0\r\nCSeq: 2\r\n\r\n".getBytes(StandardCharsets.UTF_8);
        new StreamTask(3, new SocketWriter(wire), bytes).run();
        assertEquals(new String(bytes, StandardCharsets.UTF_8), wire.toString());
        new StreamTask(3, new SocketWriter(new OutputStream() {
            @Override public void write(int b) throws IOException {
                throw new IOException("Broken pipe");
            }
        }), bytes).run();
    }

    // On connectivity changes the active network is mapped (mobile EDGE, then Wi-Fi).
    @Test public void reportsTheActiveNetworkType() {
        NetworkTypeReporter reporter = new NetworkTypeReporter(context);
        shadowOf(Looper.getMainLooper()).idle();
        context.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, reporter.networkType);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        context.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, reporter.networkType);
    }

    // The wake lock is released on its own thread.
    @Test public void releasesTheWakeLockOffTheCallingThread() throws Exception {
        WakeLockController controller = new WakeLockController(context);
        controller.setStayAwake(true);
        PowerManager.WakeLock lock = (PowerManager.WakeLock) controller.manager.value;
        assertTrue(lock.isHeld());
        controller.setStayAwake(false);
        await(() -> !lock.isHeld());
    }

    // The AudioManager is fetched on another thread while the caller waits.
    @Test public void fetchesTheAudioManager() {
        AudioState.audioManager = null;
        AudioManager manager = AudioState.getAudioManager(context);
        assertSame(context.getSystemService(Context.AUDIO_SERVICE), manager);
    }

    // PCM reaches the WAV file; a pause reaches the state stream's handler.
    @Test public void recordsPausesAndStops() throws Exception {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                Arrays.fill(data, offset, offset + 100, (byte) 7);
                return 100;
            }
        });
        ScannerStreamHandler handler = new ScannerStreamHandler();
        RecordingState state = new RecordingState(context, "take.wav", 16000, 1, new RecordingState.Callbacks(handler));
        state.start();
        assertEquals(ScanState.RECORD, handler.state);
        File file = new File(context.getFilesDir(), "take.wav");
        await(() -> file.length() > 44);
        state.pauseRequest = 1L;
        state.paused.set(true);
        await(() -> handler.state == ScanState.PAUSE);
        state.stop();
        await(() -> handler.state == ScanState.STOP);
        assertEquals(0, (file.length() - 44) % 100);
        assertNull(state.callbacks.error);
    }

    // Samples wait until the muxer track exists, then go out in order.
    @Test public void samplesWaitForTheTrack() throws Exception {
        File file = new File(context.getCacheDir(), "out.mp4");
        SampleWriter writer = new SampleWriter(new MediaMuxer(file.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4));
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        info.set(0, 4, 0, 0);
        Sample first = new Sample(ByteBuffer.wrap(new byte[4]), info);
        new StreamTask(13, writer, first).run();
        assertEquals(1, writer.pendingSamples.size());
        writer.addTrack(MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 16000, 1));
        assertEquals(0, writer.pendingSamples.size());
        new StreamTask(13, writer, new Sample(ByteBuffer.wrap(new byte[4]), info)).run();
        assertEquals(0, writer.pendingSamples.size());
        writer.muxer.release();
    }

    private static ListenerHolder newHolder() {
        return new ListenerHolder(new AnalyticsContext(new Player()));
    }

    // A video size reaches the view's listener, and the player's once stored.
    @Test public void videoSizeChangesPropagate() {
        VideoSize size = new VideoSize();
        List<VideoSize> seen = new ArrayList<>();
        new StreamTask(25, new Connection(new VideoView(seen::add)), size).run();
        ListenerHolder holder = newHolder();
        Player player = holder.context.player;
        player.eventListeners.listeners.add(s -> seen.add(player.videoSize));
        new StreamTask(27, holder, size).run();
        assertEquals(Arrays.asList(size, size), seen);
    }

    // 1017 once the format is stored; other kinds send 1020 for the playing period.
    @Test public void videoFormatAnalytics() {
        ListenerHolder holder = newHolder();
        Player player = holder.context.player;
        List<Object> events = new ArrayList<>();
        player.analytics.listeners.add((event, kind, data) -> events.add(Arrays.asList(event.periodId, kind, data)));
        TrackFormat format = new TrackFormat();
        new StreamTask(28, holder, format).run();
        assertSame(format, player.trackFormat);
        PeriodId playing = new PeriodId();
        player.analytics.queue.currentPeriod = playing;
        PlaybackCounters counters = new PlaybackCounters();
        new StreamTask(29, holder, counters).run();
        assertNull(player.trackFormat);
        assertEquals(Arrays.asList(Arrays.asList(null, 7, null), Arrays.asList(playing, 25, counters)), events);
    }

    // An update reaches the player's listeners in order.
    @Test public void playerUpdatesReachListeners() {
        ListenerHolder holder = newHolder();
        List<Object> seen = new ArrayList<>();
        holder.context.player.listeners.add(u -> seen.add("L1"));
        holder.context.player.listeners.add(seen::add);
        PlayerUpdate update = new PlayerUpdate();
        new StreamTask(26, holder, update).run();
        assertEquals(Arrays.asList("L1", update), seen);
    }

    // The state changes in the background and is published on the handler's thread.
    @Test public void stateUpdatesAreDeliveredOnTheForeground() {
        List<Object> seen = new ArrayList<>();
        StateHolder holder = new StateHolder(1, new HandlerWrapper(new android.os.Handler(Looper.getMainLooper())),
                Runnable::run, seen::add);
        holder.update(state -> (Integer) state + 1);
        assertEquals(2, holder.state);
        assertTrue(seen.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(2), seen);
    }

    // A result is delivered once; a second reply is ignored.
    @Test public void methodResultIsDeliveredOnce() {
        List<Object> replies = new ArrayList<>();
        MethodChannel.Result result = value -> {
            if (!replies.isEmpty()) {
                throw new IllegalStateException("Reply already submitted");
            }
            replies.add(value);
        };
        StreamTask task = new StreamTask(4, result, "done");
        task.run();
        task.run();
        assertEquals(Arrays.asList("done"), replies);
    }

    // State changes and disposable refs are posted on the bus.
    @Test public void eventsArePostedOnTheBus() {
        EventBus bus = new EventBus();
        List<Object> seen = new ArrayList<>();
        bus.subscribers.add(seen::add);
        StateChange change = new StateChange();
        DisposableRef ref = new DisposableRef();
        new StreamTask(5, change, bus).run();
        new StreamTask(8, ref, bus).run();
        assertEquals(Arrays.asList(change, ref), seen);
    }

    // Released once; executor and thread stop; the future completes each time.
    @Test public void sessionReleaseRunsOnce() throws Exception {
        RenderContext render = new RenderContext();
        LazyValue resource = new LazyValue(() -> new ScopedResource(render));
        HandlerThread thread = new HandlerThread("session");
        thread.start();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Session session = new Session(resource, thread, new ExecutorHolder(executor));
        SessionState frames = (SessionState) session.releaseState.frameQueue;
        frames.pending.add("frame");
        frames.count = 3;
        DeviceInfoHolder processor = (DeviceInfoHolder) session.releaseState.processor;
        CompletableJob job = new CompletableJob();
        processor.job = job;
        ((AtomicBoolean) processor.started).set(true);
        ScopedResource scoped = (ScopedResource) resource.getValue();
        assertTrue(session.release().isDone());
        assertFalse(frames.active);
        assertEquals(0, frames.pending.size() + frames.count);
        assertTrue(job.job.isCancelled());
        assertTrue(scoped.closed);
        assertTrue(executor.isShutdown());
        thread.join(5000);
        assertFalse(thread.isAlive());
        assertTrue(session.release().isDone());
    }

    // A resource never made is not made for the release.
    @Test public void sessionReleaseLeavesAnUnmadeResource() {
        LazyValue resource = new LazyValue(() -> new ScopedResource(new RenderContext()));
        new Session(resource, null, Runnable::run).release();
        assertFalse(resource.isInitialized());
    }

    // Cleanups are released in order; the second may be missing.
    @Test public void cleanupsReleaseInOrder() {
        List<String> order = new ArrayList<>();
        new StreamTask(7, new Cleanup(() -> order.add("A")), new Cleanup(() -> order.add("B"))).run();
        new StreamTask(7, new Cleanup(() -> order.add("C")), null).run();
        assertEquals(Arrays.asList("A", "B", "C"), order);
    }

    // The view binder renders into the provider.
    @Test public void bindsTheSurfaceProvider() {
        ViewBinder binder = new ViewBinder();
        SurfaceProvider provider = new SurfaceProvider() { };
        new StreamTask(9, binder, provider).run();
        assertSame(provider, binder.provider);
    }

    // The value reaches the acceptor.
    @Test public void handsTheValueOn() {
        List<Object> seen = new ArrayList<>();
        new StreamTask(10, (util.Acceptor) seen::add, "x").run();
        assertEquals(Arrays.asList("x"), seen);
    }

    // The callback reaches the track sink.
    @Test public void handsTheCallbackToTheSink() {
        TrackSink sink = new TrackSink();
        callbacks.Callback callback = new callbacks.Callback() { };
        new StreamTask(11, sink, callback).run();
        assertEquals(Arrays.asList(callback), sink.callbacks);
    }

    // The loaded font is set on the view.
    @Test public void reportsTheLoadedFont() {
        TextView view = new TextView(context);
        new StreamTask(12, new FontCallback(view), Typeface.DEFAULT_BOLD).run();
        assertSame(Typeface.DEFAULT_BOLD, view.getTypeface());
    }

    // Every entry whose key id matches a given key goes.
    @Test public void removesEntriesByKeyId() {
        ListenerGroup group = new ListenerGroup();
        Key first = new Key("cam0");
        Key other = new Key("cam1");
        group.registry.entries.put(first, "a");
        group.registry.entries.put(other, "b");
        group.registry.entries.put(new Key("cam0"), "c");
        new StreamTask(14, group, Set.of(new Key("cam0"))).run();
        assertEquals(Set.of(other), group.registry.entries.keySet());
    }

    // Observers leave their host's registry.
    @Test public void observersAreRemoved() {
        Host host = new Host();
        LifecycleObserver lifecycle = new LifecycleObserver() {
            @Override public void onStateChanged(int state) {
            }
        };
        Observer observer = new Observer() { };
        host.registry.addObserver(lifecycle);
        host.registry.observers.add(observer);
        new StreamTask(15, new Owner(host), lifecycle).run();
        new StreamTask(16, host, observer).run();
        assertTrue(host.registry.observers.isEmpty());
    }

    // The future completes and is cleared only when the last owner leaves.
    @Test public void lastOwnerCompletesTheFuture() {
        ResourceHolder holder = new ResourceHolder();
        Owner a = new Owner(new Host());
        Owner b = new Owner(new Host());
        holder.attach(a);
        FutureHolder.Result future = holder.attach(b);
        holder.detach(a);
        assertFalse(future.isDone());
        holder.detach(b);
        assertTrue(future.isDone());
        assertNull(holder.completer);
        assertNull(holder.future);
    }

    public static class BackActivity extends BackCallbackActivity {
        OnBackInvokedCallback registered;

        @Override public OnBackInvokedDispatcher getOnBackInvokedDispatcher() {
            return new OnBackInvokedDispatcher() {
                @Override public void registerOnBackInvokedCallback(int priority, OnBackInvokedCallback callback) {
                    registered = callback;
                }

                @Override public void unregisterOnBackInvokedCallback(OnBackInvokedCallback callback) {
                }
            };
        }
    }

    // The created activity's back-invoked dispatcher gets a callback that finishes it.
    @Test public void hooksTheBackDispatcher() {
        BackActivity activity = Robolectric.buildActivity(BackActivity.class).setup().get();
        activity.getBackCallback();
        activity.registered.onBackInvoked();
        assertTrue(activity.isFinishing());
    }

    // A destination must have an output configuration.
    @Test public void checksTheDestinationOutput() {
        ItemGroup group = new ItemGroup(Arrays.asList("a", "b"));
        new StreamTask(0, group, new Destination(new OutputConfig())).run();
        new StreamTask(0, null, new Destination(new OutputConfig())).run();
        assertThrows(NullPointerException.class, () -> new StreamTask(0, group, new Destination(null)).run());
    }
}
