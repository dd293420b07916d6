/*
 * Bundles a small deferred action into a Runnable so it can be posted to a Handler or executor and
 * run later on that thread. The int kind chooses one of the cases 0 through 28 or the default, and
 * first and second carry that case's arguments, cast to the types the case expects. Many cases
 * forward a value or an error to a stream sink only while the sink is non-null. Other cases drive
 * playback updates, audio routing, camera capture, surface setup and release, and biometric
 * results. Case 18 posts a new kind-19 task to a Handler, and ScannerStreamHandler posts kind 2 to
 * the main thread, so some work crosses threads through this class.
 */
package scanner.events;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.media.AudioDeviceInfo;
import android.media.AudioRouting;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.os.Handler;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import b2.TripleHolder;

import channels.SinkHolder;

import e0.ForwardingCameraListener;
import e0.SurfaceRequest;
import e0.TransformationInfoNotifier;

import h8.Preconditions;

import handlers.ResultHandler;

import io.flutter.embedding.engine.systemchannels.PlatformChannel;

import j2.Timeline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import m2.DeviceInfo;

import m3.EventDispatcher;

import n.AuthenticationResult;
import n.BiometricFragment;
import n.DefaultAuthenticationCallback;

import orientation.OrientationMapper;

import p.AudioCapabilitiesReceiver;
import p.CaptureCallbackWrapper;

import q1.Consumer;

import q2.ExoPlayerImpl;
import q2.PlaybackInfo;
import q2.PlaybackInfoUpdate;
import q2.PlaylistTimeline;

import results.Result;

import scanner.BarcodeSink;
import scanner.OrientationHandler;

import states.ScanState;

import streams.EventSinkHolder;

import u.ThreadMarkingExecutor;

import u0.ProcessorOutput;

import x.CaptureSession;
import x.SessionConfig;

/**
 * Holds only three final fields set once in the constructor, so an instance carries no state that
 * changes between creation and run.
 */
public final class DispatchTask implements Runnable {

    /**
     * Switch case identifier.
     */
    public final int kind;

    /**
     * First task argument.
     */
    public final Object first;

    /**
     * Second task argument.
     */
    public final Object second;

    /**
     * Constructs a dispatch task with the given arguments and switch case.
     *
     * @param kind   switch case identifier.
     * @param first  first task argument.
     * @param second second task argument.
     */
    public DispatchTask(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        // Each case casts first and second to the types it expects, so a kind paired with the
        // wrong arguments fails with a ClassCastException at the cast rather than later.
        switch (this.kind) {
            case 0: {
                @NonNull final EventStreamHandler t = (EventStreamHandler) this.first;
                @NonNull final Exception u = (Exception) this.second;

                // A null sink means the stream has no listener, so the error is dropped instead of
                // being queued; the exception message may itself be null.
                if (t.sink != null) {
                    // Sends the error with code "-1", the exception message as text and the
                    // exception itself as details.
                    t.sink.error("-1", u.getMessage(), u);
                }

                break;
            }

            case 1: {
                @NonNull final EventStreamHandler t = (EventStreamHandler) this.first;
                @NonNull final byte[] u = (byte[]) this.second;

                if (t.sink != null) {
                    t.sink.success(u);
                }

                break;
            }

            case 2: {
                @NonNull final ScannerStreamHandler t = (ScannerStreamHandler) this.first;
                @NonNull final ScanState u = (ScanState) this.second;

                if (t.sink != null) {
                    // Publishes getValue() rather than the enum, so the listener receives whatever
                    // plain value ScanState maps each state to.
                    t.sink.success(u.getValue());
                }

                break;
            }

            case 3: {
                @NonNull final ScannerStreamHandler t = (ScannerStreamHandler) this.first;
                @NonNull final Exception u = (Exception) this.second;

                if (t.sink != null) {
                    t.sink.error("-1", u.getMessage(), u);
                }

                break;
            }

            case 4: {
                @NonNull final BiometricFragment t = (BiometricFragment) this.first;
                @NonNull final AuthenticationResult u = (AuthenticationResult) this.second;

                // Creates a DefaultAuthenticationCallback on first use, so the success result
                // always has a receiver even if none was set before.
                if (t.U.e == null) {
                    t.U.e = new DefaultAuthenticationCallback();
                }

                t.U.e.onAuthenticationSucceeded(u);

                break;
            }

            case 5: {
                @NonNull final a1.AwaitedTask t = (a1.AwaitedTask) this.first;
                @NonNull final CountDownLatch u = (CountDownLatch) this.second;

                // countDown sits in finally so a thread waiting on the latch is released even when
                // run() throws; otherwise that waiter would block forever.
                try {
                    t.run();
                } finally {
                    u.countDown();
                }

                break;
            }

            case 6: {
                @NonNull final EventSinkHolder t = (EventSinkHolder) this.first;
                @Nullable final Object u = this.second;

                // Unlike cases 0 to 3, the forwarded value may be null and is passed to the sink
                // unchanged.
                if (t.sink != null) {
                    t.sink.success(u);
                }

                break;
            }

            case 7: {
                @NonNull final ResultHandler t = (ResultHandler) this.first;
                @NonNull final Result u = (Result) this.second;

                t.handle(u);

                break;
            }

            case 8: {
                @NonNull final Consumer t = (Consumer) this.first;
                @NonNull final e0.SurfaceRequestResult u = (e0.SurfaceRequestResult) this.second;

                t.accept(u);

                break;
            }

            case 9: {
                @NonNull final ExoPlayerImpl t = (ExoPlayerImpl) this.first;
                @NonNull final PlaybackInfoUpdate u = (PlaybackInfoUpdate) this.second;

                // Subtracts u.a from t.J, and everything below runs only once t.J reaches 0; for
                // example, with t.J at 3 and u.a at 2 the count drops to 1 and nothing is
                // published yet.
                t.J -= u.a;

                // When u.c is set, u.d is kept in t.K and t.L is raised; t.L survives later
                // updates until the count reaches 0, where it is read and then cleared.
                if (u.c) {
                    t.K = u.d;
                    t.L = true;
                }

                if (t.J == 0) {
                    Timeline timeline = ((PlaybackInfo) u.e).a;
                    if (!t.g0.a.p() && timeline.p()) {
                        t.h0 = -1;
                        t.i0 = 0L;
                    }
                    if (!timeline.p()) {
                        // Copies the h entries of the new PlaylistTimeline into the items of t.q
                        // by index, after the equal-size check is passed to Preconditions.p, so
                        // both lists are walked with the same i.
                        List<?> timelines = Arrays.asList(((PlaylistTimeline) timeline).h);
                        Preconditions.p(timelines.size() == t.q.size());
                        for (int i = 0; i < timelines.size(); i++) {
                            t.q.get(i).b = (Timeline) timelines.get(i);
                        }
                    }

                    // Defaults used when t.L is not set or nothing changed: index -1, changed
                    // false and the initial position.
                    int index = -1;
                    boolean changed = false;
                    long position = -9223372036854775807L;

                    if (t.L) {
                        boolean bothEmpty = ((PlaybackInfo) u.e).a.p() && t.g0.a.p();
                        boolean samePeriod = ((PlaybackInfo) u.e).b.equals(t.g0.b);
                        boolean samePosition = ((PlaybackInfo) u.e).d == t.g0.s;
                        // Because && binds tighter than ||, a change is reported unless both
                        // timelines satisfy p() or both period and position match; a matching
                        // period with d at 1000 against s at 0 still counts as changed.
                        changed = !(bothEmpty || samePeriod && samePosition);

                        if (changed) {
                            index = t.f();
                            // For a non-empty timeline and a period id whose b() is false, the new
                            // position is offset by t.p.e after t.p is passed to timeline.g; with
                            // d at 500 and e at 2000 the position becomes 2500.
                            if (!timeline.p() && !((PlaybackInfo) u.e).b.b()) {
                                PlaybackInfo newInfo = ((PlaybackInfo) u.e);
                                g3.MediaPeriodId newPeriodId = newInfo.b;
                                long newPosMs = newInfo.d;
                                timeline.g(newPeriodId.a, t.p);
                                position = newPosMs + t.p.e;
                            } else {
                                position = ((PlaybackInfo) u.e).d;
                            }
                        }
                        // Clears t.L so a later batch that does not set u.c reports no change.
                        t.L = false;
                    }

                    // Runs whenever the count reaches 0, with changed, position and index left at
                    // their defaults when t.L was not set.
                    t.E((PlaybackInfo) u.e, 1, changed, t.K, position, index);
                }

                break;
            }

            case 10: {
                @NonNull final r2.MediaMetricsListener t = (r2.MediaMetricsListener) this.first;
                @NonNull final TrackChangeEvent u = (TrackChangeEvent) this.second;

                // Cases 10 to 14 each forward one metrics event to t.d through the matching report
                // call, with no filtering.
                t.d.reportTrackChangeEvent(u);

                break;
            }

            case 11: {
                @NonNull final r2.MediaMetricsListener t = (r2.MediaMetricsListener) this.first;
                @NonNull final NetworkEvent u = (NetworkEvent) this.second;

                t.d.reportNetworkEvent(u);

                break;
            }

            case 12: {
                @NonNull final r2.MediaMetricsListener t = (r2.MediaMetricsListener) this.first;
                @NonNull final PlaybackErrorEvent u = (PlaybackErrorEvent) this.second;

                t.d.reportPlaybackErrorEvent(u);

                break;
            }

            case 13: {
                @NonNull final r2.MediaMetricsListener t = (r2.MediaMetricsListener) this.first;
                @NonNull final PlaybackMetrics u = (PlaybackMetrics) this.second;

                t.d.reportPlaybackMetrics(u);

                break;
            }

            case 14: {
                @NonNull final r2.MediaMetricsListener t = (r2.MediaMetricsListener) this.first;
                @NonNull final PlaybackStateEvent u = (PlaybackStateEvent) this.second;

                t.d.reportPlaybackStateEvent(u);

                break;
            }

            case 15: {
                @NonNull final SinkHolder t = (SinkHolder) this.first;
                @NonNull final ArrayList<?> u = (ArrayList<?>) this.second;

                // Sends the list as is, with no null check on the sink.
                t.sink.success(u);

                break;
            }

            case 16: {
                @NonNull final EventDispatcher t = (EventDispatcher) this.first;

                // Only acquires and releases the monitor of the second argument.
                synchronized ((q2.DecoderCounters) this.second) {
                }

                final String ignored = DeviceInfo.a;
                t.b.a.t.l(
                        t.b.a.t.h((g3.MediaPeriodId) t.b.a.t.d.Y),
                        1013,
                        new r2.PlayerAnalyticsEvent(5));

                break;
            }

            case 17: {
                @NonNull final EventDispatcher t = (EventDispatcher) this.first;
                @NonNull final q2.PlayerEvent u = (q2.PlayerEvent) this.second;

                final String ignored = DeviceInfo.a;
                m7.ListenerNotifier.p(t.b.a.G, u);

                break;
            }

            case 18: {
                @NonNull final TripleHolder t = (TripleHolder) this.first;
                @NonNull final AudioRouting u = (AudioRouting) this.second;
                // The routed device is read on the current thread and may be null, in which case
                // nothing is posted.
                @Nullable final AudioDeviceInfo d = u.getRoutedDevice();

                if (d != null) {
                    ((Handler) t.X).post(new DispatchTask(19, t, d));
                }

                break;
            }

            case 19: {
                @NonNull final TripleHolder t = (TripleHolder) this.first;
                @NonNull final AudioDeviceInfo u = (AudioDeviceInfo) this.second;

                // Does nothing while t.Y is null or the receiver reached through t.W is absent.
                if (t.Y != null) {
                    @Nullable final AudioCapabilitiesReceiver devices = ((s2.AudioSink) ((p0.ValueHolder) t.W).V).h;

                    // Updates only when the routed device differs from the one stored in
                    // devices.i, so a repeated route does not recompute capabilities.
                    if (devices != null && !u.equals(((AudioDeviceInfo) devices.i))) {
                        devices.i = u;
                        devices.b(s2.AudioCapabilities.c(
                                ((Context) devices.b),
                                ((j2.AudioAttributes) devices.j),
                                u));
                    }
                }

                break;
            }

            case 20: {
                @NonNull final CaptureCallbackWrapper t = (CaptureCallbackWrapper) this.first;
                @NonNull final CameraCaptureSession u = (CameraCaptureSession) this.second;

                // Reports the aborted sequence with id -1 to the wrapped callback t.a.
                t.a.onCaptureSequenceAborted(u, -1);

                break;
            }

            case 21: {
                @NonNull final CaptureSession t = (CaptureSession) this.first;
                @NonNull final SessionConfig u = (SessionConfig) this.second;

                t.l(u);

                break;
            }

            case 22: {
                @NonNull final Surface t = (Surface) this.first;
                @NonNull final SurfaceTexture u = (SurfaceTexture) this.second;

                // Releases the Surface before the SurfaceTexture it was created on.
                t.release();
                u.release();

                break;
            }

            case 23: {
                @NonNull final ThreadMarkingExecutor t = (ThreadMarkingExecutor) this.first;
                @NonNull final Runnable u = (Runnable) this.second;

                // The flag in t.c is true only while u runs on this thread; remove in finally
                // clears it even if u throws, so no mark leaks to later work on a pooled thread.
                @NonNull final ThreadLocal l = t.c;
                l.set(Boolean.TRUE);

                try {
                    u.run();
                } finally {
                    l.remove();
                }

                break;
            }

            case 24: {
                @NonNull final u0.DefaultSurfaceProcessor t = (u0.DefaultSurfaceProcessor) this.first;
                @NonNull final ProcessorOutput u = (ProcessorOutput) this.second;
                @NonNull final ProcessorOutput output = u;

                // Asks the output for a Surface on executor t.W, passing a close listener that
                // holds both the processor and the output.
                @NonNull final Surface surface = output.b(t.W, new p5.SurfaceOutputCloseListener(2, t, output));

                t.U.g(surface);
                // Keys the surface by its output in t.b0, after t.U.g has received it.
                t.b0.put(output, surface);

                break;
            }

            case 25: {
                @NonNull final u0.DefaultSurfaceProcessor t = (u0.DefaultSurfaceProcessor) this.first;
                @NonNull final SurfaceRequest u = (SurfaceRequest) this.second;
                @NonNull final SurfaceRequest provider = u;

                // Counts one more input surface on the processor before the texture is built.
                t.c0++;

                @NonNull final u0.OpenGlRenderer binding = t.U;
                w0.GlUtils.d(binding.a, true);

                w0.GlUtils.c(binding.c);
                // Creates the input texture on binding.m and sizes its buffers to the request's b
                // dimensions.
                @NonNull final SurfaceTexture texture = new SurfaceTexture(binding.m);
                texture.setDefaultBufferSize(
                        provider.b.getWidth(),
                        provider.b.getHeight());

                @NonNull final Surface surface = new Surface(texture);
                @NonNull final o0.HandlerExecutor executor = t.W;
                @NonNull final ForwardingCameraListener callback = new ForwardingCameraListener(7, t, u);
                e0.TransformationInfo current;

                // Stores the new listener and executor and reads u.k under the u.a lock, so the
                // value read matches the moment the listener was installed.
                synchronized (u.a) {
                    u.l = callback;
                    u.m = executor;
                    current = u.k;
                }

                // If a value already exists, it is sent at once through the executor, so the new
                // callback does not wait for the next change.
                if (current != null) {
                    executor.execute(new TransformationInfoNotifier(callback, current, 0));
                }

                // Hands the surface to the request along with an InputSurfaceReleaser holding the
                // processor, request, texture and surface.
                u.a(
                        surface,
                        t.W,
                        new u0.InputSurfaceReleaser(t, u, texture, surface));
                // The processor t receives frame callbacks on Handler t.X.
                texture.setOnFrameAvailableListener(t, t.X);

                break;
            }

            case 26: {
                @NonNull final ProcessorOutput t = (ProcessorOutput) this.first;
                @NonNull final AtomicReference<?> u = (AtomicReference<?>) this.second;

                ((Consumer) u.get()).accept(new e0.SurfaceOutputEvent(t));

                break;
            }

            case 27: {
                @NonNull final BarcodeSink t = (BarcodeSink) this.first;
                @Nullable final Object u = this.second;

                if (t.sink != null) {
                    t.sink.success(u);
                }

                break;
            }

            case 28: {
                @NonNull final BarcodeSink t = (BarcodeSink) this.first;
                @NonNull final String u = (String) this.second;

                if (t.sink != null) {
                    // Barcode errors use the fixed code MOBILE_SCANNER_BARCODE_ERROR, with u as
                    // the message and no details.
                    t.sink.error("MOBILE_SCANNER_BARCODE_ERROR", u, null);
                }

                break;
            }

            default: {
                // Any kind outside 0 to 28, negative values included, is treated as an orientation
                // update.
                @NonNull final OrientationHandler t = (OrientationHandler) this.first;
                @NonNull final PlatformChannel.DeviceOrientation u = (PlatformChannel.DeviceOrientation) this.second;

                if (t.sink != null) {
                    // The orientation goes through OrientationMapper.serialize before sending, so
                    // the listener receives the mapped form rather than the enum.
                    t.sink.success(OrientationMapper.serialize(u));
                }

                break;
            }
        }
    }

}
