/*
 * A single Runnable that carries one of many small jobs, chosen by taskType, so any executor,
 * handler or thread can run the job without a separate class for each one. Most branches of run
 * cast target and payload to the types that branch needs, so whoever creates the task must pair
 * the type code with matching objects, or run throws ClassCastException. The largest branch
 * handles one parsed RTSP message. Responses are matched to pending requests by CSeq and drive the
 * client's state, keep-alive, redirects and authentication retries, while requests from the server
 * get a 405 reply. Other branches release capture sessions, run an audio recording loop, map
 * Android connectivity info to a network type code, release wake locks on a background thread, and
 * forward player, lifecycle and listener events.
 */
package app.streaming.tasks;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.util.SparseArray;

import androidx.fragment.app.BackCallbackActivity;

import activity.BackCallback;
import activity.BackCallbackObserver;
import activity.BaseActivity;

import analytics.EventAction;
import analytics.EventDispatcher;
import analytics.EventHandle;

import audio.AudioState;

import callbacks.Callback;

import capture.Cleanup;
import capture.DisposableRef;
import capture.ExecutorHolder;
import capture.Key;
import capture.OutputConfig;
import capture.Session;
import capture.SurfaceProvider;
import capture.ViewBinder;

import collections.HeaderMap;
import collections.ImmutableList;
import collections.Lists;
import collections.MessageBuilder;
import collections.RtpInfoList;

import common.RtspParseException;
import common.TrackFormat;
import common.VideoSize;

import component.EventBus;
import component.Host;
import component.ListenerGroup;
import component.Owner;
import component.ResourceHolder;

import core.KeyValuePair;
import core.LazyValue;

import dispatch.Events;

import encoding.Muxer;
import encoding.Sample;
import encoding.SampleWriter;

import errors.Failures;

import events.StateChange;

import fonts.FontCallback;

import concurrent.Completer;

import groups.ItemGroup;

import headers.HeadersBuilder;

import holders.StateHolder;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jobs.CompletableJob;
import jobs.Job;

import observers.Observer;

import outputs.Destination;

import player.AnalyticsContext;
import player.PlaybackCounters;
import player.Player;
import player.PlayerUpdate;
import player.StateTransform;
import player.VideoSizeEvent;

import processing.DeviceInfoHolder;
import processing.RunnableAction;
import processing.SessionState;

import recording.AudioRecorder;
import recording.RecordingState;


import resources.ScopedResource;

import rtsp.KeepAliveTask;
import rtsp.PendingRequest;
import rtsp.RtpInfoParser;
import rtsp.RtspClient;
import rtsp.RtspHeaders;
import rtsp.RtspListener;
import rtsp.RtspMessages;
import rtsp.RtspRange;
import rtsp.RtspResponse;
import rtsp.RtspServerError;
import rtsp.RtspSessionInfo;
import rtsp.RtspTrackParser;
import rtsp.SocketWriter;
import rtsp.UserInfo;

import shared.Connection;

import source.PeriodId;
import source.TrackSink;

import states.ScanState;

import support.MediaFactory;
import support.Preconditions2;
import support.ThreadChecks;

import text.UriEncoder;

import util.Acceptor;
import util.AppConstants;
import util.AudioHolder;
import util.ConnectivityReceiver;
import util.HandlerWrapper;
import util.NetworkTypeReporter;
import util.ReleaseState;
import util.StateRunnable;
import util.TelephonyCallback;
import util.WakeLockController;

import video.ListenerHolder;
import video.VideoView;

public final class StreamTask implements Runnable {
    /**
     * Selects the branch of run. Values 0 through 28 each have their own branch. Any other value,
     * including a negative one, falls to the default branch, which reports playback counters.
     */
    public final int taskType;

    /**
     * Main object the branch acts on. Its real type depends on taskType and is cast inside run, so
     * a mismatch surfaces as ClassCastException only when the task runs, not when it is built.
     */
    public final Object target;

    /**
     * Second argument of the branch, also cast per taskType. Some branches accept null here, such
     * as the optional second Cleanup of type 7, while others dereference it at once.
     */
    public final Object payload;

    public StreamTask(int taskType, Object target, Object payload) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Removes from the registry every entry whose Key id equals the id of any Key in the payload
     * set, so entries that differ in other fields but share an id are dropped together; an empty
     * set removes nothing. Matches are collected into a list first and removed afterwards, because
     * removing from keySet while iterating it would break the iteration.
     */
    private final void removeMatchingRequests() {
        ListenerGroup group = (ListenerGroup) target;
        Set ordinals = (Set) payload;
        ListenerRegistry registry = group.registry;
        // The main-thread check comes before the lock is taken, so a call from another thread
        // fails without ever touching the registry.
        ThreadChecks.checkMainThread();
        // The whole scan and removal happen under registry.lock, so no other holder of the lock
        // sees a partly pruned map.
        synchronized (registry.lock) {
            Iterator iterator = ordinals.iterator();
            while (iterator.hasNext()) {
                Key key = (Key) iterator.next();
                Iterable iterable = registry.entries.keySet();
                List values = new ArrayList();
                for (Object ele : iterable) {
                    if (((Key) ele).id.equals(key.id)) {
                        values.add(ele);
                    }
                }
                Iterator iterator2 = values.iterator();
                while (iterator2.hasNext()) {
                    registry.entries.remove((Key) iterator2.next());
                }
            }
        }
    }

    /**
     * Drops one owner from the holder. When that leaves no owners, it completes the shared
     * completer with null and clears both completer and future, so a later owner must start a new
     * one. Removing an owner that was not present still runs the empty check.
     */
    private final void detachListener() {
        ResourceHolder holder = (ResourceHolder) target;
        Owner owner = (Owner) payload;
        synchronized (holder.lock) {
            holder.owners.remove(owner);
            if (holder.owners.isEmpty()) {
                // getClass acts as a null check: the completer must exist whenever the owner set
                // becomes empty, or this throws NullPointerException before anything is cleared.
                holder.completer.getClass();
                holder.completer.set(null);
                holder.completer = null;
                holder.future = null;
            }
        }
    }

    /**
     * Runs on the recording thread. It builds the encoder, starts the recorder and muxer, then
     * copies audio into the muxer until isRunning turns false. The latch in payload releases
     * whoever waits for start-up. It is counted down after onStarted and again in finally, and
     * countDown on a latch already at zero does nothing, so a waiter on a latch of one is released
     * whether set-up succeeds or throws.
     */
    private final void runRecordingLoop() {
        RecordingState obj = (RecordingState) target;
        CountDownLatch startLatch = (CountDownLatch) payload;
        AudioRecorder recorder = null;
        Muxer muxer = null;
        try {
            // createEncoder returns the muxer as first and the media format as second; the format
            // from the same call configures the AudioRecorder.
            KeyValuePair mediaResult = MediaFactory.createEncoder(obj.context, obj);
            Muxer createdMuxer = (Muxer) mediaResult.first;
            MediaFormat format = (MediaFormat) mediaResult.second;
            recorder = new AudioRecorder(obj.context, format);
            recorder.audioRecord.startRecording();
            // The muxer is only handed over for release once recording has started
            muxer = createdMuxer;
            muxer.start();
            // activeRecorder is published only after both recorder and muxer have started, and
            // finally clears it before release, so it never refers to a recorder that release has
            // handled.
            obj.activeRecorder = recorder;
            obj.onStarted();
            startLatch.countDown();
            while (obj.isRunning()) {
                // Pausing needs both a non-null pauseRequest and the paused flag. In that case the
                // loop reports PAUSE and blocks in resumeSignal.acquire until another thread
                // signals, then loops back to re-check isRunning and the flag.
                if (!(obj.pauseRequest != null && obj.paused.get())) {
                    byte[] samples = recorder.read();
                    // Reads that return no bytes are skipped rather than written, so the muxer is
                    // never handed an empty array.
                    if (samples.length != 0) {
                        muxer.write(samples);
                    }
                } else {
                    obj.callbacks.stateListener.onStateChanged(ScanState.PAUSE);
                    obj.resumeSignal.acquire();
                }
            }
        } catch (Exception cause) {
            // Any exception, from set-up or from the loop, goes to onError instead of leaving run;
            // the thread then ends through finally.
            obj.callbacks.onError(cause);
        } finally {
            startLatch.countDown();
            obj.activeRecorder = null;
            // release receives whatever was created. recorder is null if createEncoder or the
            // AudioRecorder constructor failed, and muxer stays null if startRecording threw,
            // since it is assigned only afterwards.
            obj.release(recorder, muxer);
        }
    }

    /**
     * Maps the active network to an integer code and hands it to the reporter held by the
     * receiver. A missing ConnectivityManager or a SecurityException leaves the code at 0, and a
     * network that was queried but is absent gives 1. For a connected network the
     * ConnectivityManager type decides the code; for types 0, 4 and 5 the subtype decides instead.
     */
    private final void reportNetworkType() {
        ConnectivityReceiver broadcastReceiver = (ConnectivityReceiver) target;
        Context context = (Context) payload;
        NetworkTypeReporter reporter = (NetworkTypeReporter) broadcastReceiver.reporter;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
        int networkType = 0;
        NetworkInfo networkInfo = null;
        boolean queried = false;
        if (cm != null) {
            try {
                networkInfo = cm.getActiveNetworkInfo();
                queried = true;
            } catch (SecurityException unused) {
                // Without the permission the type stays unknown
            }
        }
        if (queried) {
            // A network that is reported but not connected gets the same code, 1, as no network at
            // all.
            if (networkInfo == null || !networkInfo.isConnected()) {
                networkType = 1;
            } else {
                switch (networkInfo.getType()) {
                    case 0:
                    case 4:
                    case 5:
                        // Subtypes 1 and 2 map to 3, and 3 through 17 except 13 and 16 map to 4.
                        // 13 maps to 5, 18 maps to 2, and any unlisted subtype maps to 6; for
                        // example, subtype 16 falls to the default and gives 6.
                        switch (networkInfo.getSubtype()) {
                            case 1:
                            case 2:
                                networkType = 3;
                                break;
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 14:
                            case 15:
                            case 17:
                                networkType = 4;
                                break;
                            case 13:
                                networkType = 5;
                                break;
                            case 18:
                                networkType = 2;
                                break;
                            // Subtype 20 gives 9 only on Android Q or later. On older versions the
                            // code stays at its initial 0, just as when no query was made.
                            case 20:
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    networkType = 9;
                                }
                                break;
                            default:
                                networkType = 6;
                                break;
                        }
                        break;
                    case 1:
                        networkType = 2;
                        break;
                    case 6:
                        networkType = 5;
                        break;
                    case 9:
                        networkType = 7;
                        break;
                    // Types 1, 6 and 9 map to 2, 5 and 7. Every other connected type, including 2
                    // and 3, maps to 8.
                    default:
                        networkType = 8;
                        break;
                }
            }
        }
        // Only code 5 on Android S or later takes the telephony path below. Every other code, and
        // every code on older versions, is reported directly here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || networkType != 5) {
            reporter.updateNetworkType(networkType);
            return;
        }
        // On this path the method reports nothing itself unless a call throws. It registers a
        // TelephonyCallback bound to the reporter on the reporter's executor and unregisters it
        // straight away, so any update is left to that callback. A RuntimeException from either
        // call, or a null TelephonyManager caught by getClass, falls back to reporting 5.
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            telephonyManager.getClass();
            TelephonyCallback callback = new TelephonyCallback(reporter);
            telephonyManager.registerTelephonyCallback(reporter.executor, callback);
            telephonyManager.unregisterTelephonyCallback(callback);
        } catch (RuntimeException e) {
            reporter.updateNetworkType(5);
        }
    }

    /**
     * Releases the wake lock held in the Connection, but only if the enabled flag is still set
     * when this runs and a lock is present. The flag is read again here because it can change
     * between posting the task and running it.
     */
    private final void releaseWakeLock() {
        Connection wakeLockManager = (Connection) target;
        AtomicBoolean enabledHandle = (AtomicBoolean) payload;
        // Holding the Connection's monitor serialises this release with any other code that
        // synchronises on the same object.
        synchronized (wakeLockManager) {
            if (enabledHandle.get() && (wakeLockManager.value != null)) {
                ((PowerManager.WakeLock) wakeLockManager.value).release();
            }
        }
    }

    /**
     * Stores the new TrackFormat on the player, then sends analytics event 1017 with an
     * EventAction(7) through a freshly created event handle. The format is stored before the event
     * is sent.
     */
    private final void updateSelectedTracks() {
        ListenerHolder holder = (ListenerHolder) target;
        TrackFormat parameters = (TrackFormat) payload;
        AnalyticsContext context = holder.context;
        String deviceInfo = AppConstants.deviceInfo;
        Player player = context.player;
        player.trackFormat = parameters;
        EventDispatcher dispatcher = player.analytics;
        EventHandle eventHandle = dispatcher.createEvent();
        EventAction listener = new EventAction(7);
        dispatcher.send(eventHandle, 1017, listener);
    }

    /**
     * Dispatches on taskType. Every outer case returns right after its work, so none falls into
     * the next; the only fall-through is inside the RTSP branch, from 401 to the default error.
     */
    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                {
                    ItemGroup group = (ItemGroup) target;
                    Destination destination = (Destination) payload;
                    Set set = new HashSet();
                    if (group != null) {
                        set.addAll(group.items);
                    }
                    ((OutputConfig) destination.output).getClass();
                    return;
                }
            case 1:
                {
                    // The callback is not attached directly. It is wrapped in a
                    // BackCallbackObserver that is added to the activity's lifecycle and receives
                    // its lifecycle events from then on.
                    BaseActivity activity = (BackCallbackActivity) target;
                    BackCallback callback = (BackCallback) payload;
                    activity.getLifecycle().addObserver(new BackCallbackObserver(0, callback, activity));
                    return;
                }
            case 2:
                {
                    // Handles one RTSP message already split into lines: the first line is the
                    // start line, and a blank line ends the headers. A first line matching the
                    // status-line pattern is a response to one of this client's requests; anything
                    // else is parsed as a request from the server.
                    Connection connection = (Connection) target;
                    ImmutableList messageLines = (ImmutableList) payload;
                    RtspClient rtspClient = (RtspClient) connection.value;
                    RtspResponse rtspResponseHandler = rtspClient.messageSender;
                    SparseArray pendingRequests = rtspClient.pendingRequests;
                    Pattern statusLinePattern = RtspMessages.statusLinePattern;
                    // The pattern is matched twice: once to choose the branch, and again to get a
                    // Matcher whose groups can be read.
                    if (statusLinePattern.matcher((CharSequence) messageLines.get(0)).matches()) {
                        Matcher matcher = statusLinePattern.matcher((CharSequence) messageLines.get(0));
                        Preconditions2.checkArgument(matcher.matches());
                        String status = matcher.group(1);
                        // getClass serves as a null check; a missing group throws
                        // NullPointerException here.
                        status.getClass();
                        // Status parsing and the checks up to the pending-request lookup run
                        // outside the try below, so their exceptions leave run instead of becoming
                        // playback errors.
                        int statusCode = Integer.parseInt(status);
                        // indexOf finds the first empty line, which must come after the status
                        // line; a message with no blank line gives -1 and fails the check. Lines
                        // from 1 up to it are headers, and everything after it is joined into the
                        // body with the line delimiter. For lines [status, 'CSeq: 3', '', 'v=0']
                        // the headers are ['CSeq: 3'] and the body is 'v=0'.
                        int dataIndex = messageLines.indexOf("");
                        Preconditions2.checkArgument(dataIndex > 0);
                        List headerLines = messageLines.subList(1, dataIndex);
                        HeadersBuilder builder = new HeadersBuilder(11);
                        builder.addAll(headerLines);
                        RtspHeaders rtspHeaders = new RtspHeaders(builder);
                        String delimiter = RtspMessages.lineDelimiter;
                        String messageBody = new UriEncoder(delimiter, 1)
                                .join(messageLines.subList(dataIndex + 1, messageLines.size()));
                        String cseq = rtspHeaders.get("CSeq");
                        cseq.getClass();
                        int sequenceNumber = Integer.parseInt(cseq);
                        RtspListener listener = rtspClient.listener;
                        // Responses are matched by CSeq, and a CSeq with no pending request, such
                        // as a repeated response, is ignored without error. The entry is removed
                        // before handling, so the same request cannot be completed twice.
                        PendingRequest rtspRequest = (PendingRequest) pendingRequests.get(sequenceNumber);
                        if (rtspRequest != null) {
                            pendingRequests.remove(sequenceNumber);
                            int method = rtspRequest.method;
                            try {
                                // Only RtspParseException and IllegalArgumentException thrown
                                // inside this switch are turned into playback errors; any other
                                // exception leaves run.
                                switch (statusCode) {
                                    case 200:
                                        switch (method) {
                                            // For these method codes a 200 needs no further
                                            // action.
                                            case 1:
                                            case 3:
                                            case 7:
                                            case 8:
                                            case 9:
                                            case 11:
                                            case 12:
                                                return;
                                            // Method 2 is the request sent below with 'Accept:
                                            // application/sdp'. Its body is parsed into tracks and
                                            // handed on together with the response headers.
                                            case 2:
                                                connection.onDescribeResponse(
                                                        new Connection(rtspHeaders, RtspTrackParser.parse(messageBody)));
                                                return;
                                            case 4:
                                                {
                                                    // Method 4 responses list supported methods in the
                                                    // Public header, and once a keep-alive task exists
                                                    // they change nothing. An empty list is treated as
                                                    // allowing everything; otherwise method 2 must be
                                                    // listed, or 'DESCRIBE not supported' is reported.
                                                    // Then the method 2 request is sent with the current
                                                    // uri and session id.
                                                    ImmutableList availableOptions = ImmutableList
                                                            .copyOf(RtspMessages.parsePublicHeader(rtspHeaders.get("Public")));
                                                    if (rtspClient.keepAliveTask != null) {
                                                        return;
                                                    }
                                                    if (!availableOptions.isEmpty() && !availableOptions.contains(2)) {
                                                        listener.onError("DESCRIBE not supported.", null);
                                                        return;
                                                    }
                                                    Uri requestUri = rtspClient.uri;
                                                    String sessionHeader = rtspClient.sessionId;
                                                    rtspResponseHandler.sendRequest(rtspResponseHandler.createRequest(2,
                                                            sessionHeader,
                                                            Lists.fromPairs(1, new Object[]{"Accept", "application/sdp"}, null),
                                                            requestUri));
                                                    return;
                                                }
                                            case 5:
                                                connection.onPauseResponse();
                                                return;
                                            case 6:
                                                {
                                                    // Without a Range header the default range is used.
                                                    // An RTP-Info header that fails to parse is treated
                                                    // like a missing one, giving an empty list instead
                                                    // of an error.
                                                    String rangeHeader = rtspHeaders.get("Range");
                                                    RtspRange rtspSessionRange = rangeHeader == null
                                                            ? RtspRange.defaultRange
                                                            : RtspRange.parse(rangeHeader);
                                                    RtpInfoList rtpInfoList;
                                                    try {
                                                        String rtpInfo = rtspHeaders.get("RTP-Info");
                                                        if (rtpInfo == null) {
                                                            rtpInfoList = RtpInfoList.EMPTY;
                                                        } else {
                                                            rtpInfoList = RtpInfoParser.parse(rtspClient.uri, rtpInfo);
                                                        }
                                                    } catch (RtspParseException ex) {
                                                        rtpInfoList = RtpInfoList.EMPTY;
                                                    }
                                                    ImmutableList trackInfoCopy = ImmutableList.copyOf(rtpInfoList);
                                                    int state = rtspClient.state;
                                                    // A method 6 success is accepted only in state 1 or
                                                    // 2 and always leaves state 2, so repeated successes
                                                    // keep the client in state 2.
                                                    Preconditions2.checkState(state == 1 || state == 2);
                                                    rtspClient.state = 2;
                                                    // The keep-alive task is created once per client,
                                                    // with a period of half the session timeout; a
                                                    // timeout of 60000 ms gives a delay of 30000 ms. The
                                                    // scheduled flag stops the same task being posted
                                                    // twice.
                                                    if (rtspClient.keepAliveTask == null) {
                                                        long frequency = rtspClient.sessionTimeoutMs / 2L;
                                                        KeepAliveTask heartbeatTask = new KeepAliveTask(rtspClient, frequency);
                                                        rtspClient.keepAliveTask = heartbeatTask;
                                                        if (!heartbeatTask.scheduled) {
                                                            heartbeatTask.scheduled = true;
                                                            heartbeatTask.handler.postDelayed(heartbeatTask, frequency);
                                                        }
                                                    }
                                                    // The pending seek position is reset to
                                                    // -9223372036854775807 before the start position is
                                                    // passed on. The start is converted from ms to µs
                                                    // and handed over together with the RTP info.
                                                    rtspClient.pendingSeekPositionUs = -9223372036854775807L;
                                                    rtspClient.playbackListener.onPlaybackStarted(
                                                            AppConstants.msToUs(rtspSessionRange.startMs), trackInfoCopy);
                                                    return;
                                                }
                                            case 10:
                                                {
                                                    // Method 10 responses must carry both Session and
                                                    // Transport. A missing one raises
                                                    // RtspParseException, which the catch below turns
                                                    // into a playback error. The session id and timeout
                                                    // are stored before setupNextTrack is called.
                                                    String sessionHeader = rtspHeaders.get("Session");
                                                    String transport = rtspHeaders.get("Transport");
                                                    if (sessionHeader == null || transport == null) {
                                                        throw RtspParseException.createForMalformed(
                                                                "Missing mandatory session or transport header", null);
                                                    }
                                                    RtspSessionInfo sessionInfo = RtspMessages.parseSessionHeader(sessionHeader);
                                                    // State -1 rejects the response; any other state
                                                    // becomes 1.
                                                    Preconditions2.checkState(rtspClient.state != -1);
                                                    rtspClient.state = 1;
                                                    rtspClient.sessionId = (String) sessionInfo.sessionId;
                                                    rtspClient.sessionTimeoutMs = sessionInfo.timeoutMs;
                                                    rtspClient.setupNextTrack();
                                                    return;
                                                }
                                            default:
                                                // A 200 for a method code not listed here throws
                                                // IllegalStateException, which the catches below do
                                                // not handle.
                                                throw new IllegalStateException();
                                        }
                                    // Redirects reset the state to 0 unless it is -1, then send
                                    // the method 2 request again to the new location with the
                                    // current session id. A redirect with no Location header is
                                    // reported to the listener, and only the state change remains.
                                    case 301:
                                    case 302:
                                        {
                                            if (rtspClient.state != -1) {
                                                rtspClient.state = 0;
                                            }
                                            String location = rtspHeaders.get("Location");
                                            if (location == null) {
                                                listener.onError("Redirection without new location.", null);
                                                return;
                                            }
                                            String previousAuthority = rtspClient.uri.getHost() + ":" + rtspClient.uri.getPort();
                                            rtspClient.uri = Uri.parse(location);
                                            UserInfo userInfo = RtspMessages.parseUserInfo(rtspClient.uri);
                                            // Credentials are replaced when the new URI carries
                                            // user info. Otherwise the earlier credentials are kept
                                            // only for the same host and port, and never go to
                                            // another server.
                                            if (userInfo != null || !previousAuthority.equalsIgnoreCase(
                                                    rtspClient.uri.getHost() + ":" + rtspClient.uri.getPort())) {
                                                rtspClient.credentials = userInfo;
                                            }
                                            Uri requestUri = rtspClient.uri;
                                            String sessionHeader = rtspClient.sessionId;
                                            rtspResponseHandler.sendRequest(rtspResponseHandler.createRequest(2, sessionHeader,
                                                    Lists.fromPairs(1, new Object[]{"Accept", "application/sdp"}, null),
                                                    requestUri));
                                            return;
                                        }
                                    case 461:
                                        {
                                            // A 461 becomes RtspServerError only for method 10
                                            // when the Transport header of this client's own
                                            // request lacks 'TCP'; every other case becomes a
                                            // playback exception. The request must carry a
                                            // Transport header, or getClass throws.
                                            String reason = RtspMessages.methodToString(method) + " " + statusCode;
                                            String transport = rtspRequest.headers.get("Transport");
                                            transport.getClass();
                                            RtspClient.dispatchRtspError(rtspClient,
                                                    method == 10 && !transport.contains("TCP")
                                                            ? new RtspServerError(reason)
                                                            : new androidx.datastore.preferences.protobuf.RtspPlaybackException(reason));
                                            return;
                                        }
                                    case 401:
                                        // Authentication is retried at most once per client, and
                                        // only when credentials exist and hasRetriedAuthentication
                                        // is still false.
                                        if (rtspClient.credentials != null && !rtspClient.hasRetriedAuthentication) {
                                            // Each WWW-Authenticate value is parsed in order, and
                                            // the loop stops at the first with mechanism 2; if
                                            // none has it, the last parsed value remains. For
                                            // values parsed as mechanisms [1, 2, 1] the second is
                                            // kept, and for [1, 1] the second is kept because it
                                            // is last.
                                            ImmutableList authHeaders = rtspHeaders.headers
                                                    .get(RtspHeaders.canonicalName("WWW-Authenticate"));
                                            if (authHeaders.isEmpty()) {
                                                throw RtspParseException.createForMalformed(
                                                        "Missing WWW-Authenticate header in a 401 response.", null);
                                            }
                                            for (int i = 0; i < authHeaders.size(); i++) {
                                                rtspClient.authenticationInfo = RtspMessages
                                                        .parseWwwAuthenticate((String) authHeaders.get(i));
                                                if (rtspClient.authenticationInfo.mechanism == 2) {
                                                    break;
                                                }
                                            }
                                            // The last request is resent and only then is the flag
                                            // set, so a second 401 falls through to the default
                                            // error.
                                            rtspResponseHandler.retryLastRequest();
                                            rtspClient.hasRetriedAuthentication = true;
                                            return;
                                        }
                                        // Without usable credentials a 401 is reported like any other failure
                                    default:
                                        {
                                            // Every other status, including a 401 without
                                            // credentials or after a retry, becomes a playback
                                            // exception whose message is the method name followed
                                            // by the status code.
                                            String reason = RtspMessages.methodToString(method) + " " + statusCode;
                                            RtspClient.dispatchRtspError(rtspClient,
                                                    new androidx.datastore.preferences.protobuf.RtspPlaybackException(reason));
                                            return;
                                        }
                                }
                            } catch (RtspParseException ex) {
                                // A failure to parse a header or body inside the switch is wrapped
                                // and dispatched the same way as an error status.
                                RtspClient.dispatchRtspError(rtspClient, new androidx.datastore.preferences.protobuf.RtspPlaybackException(ex));
                            } catch (IllegalArgumentException ex) {
                                RtspClient.dispatchRtspError(rtspClient, new androidx.datastore.preferences.protobuf.RtspPlaybackException(ex));
                            }
                        }
                    } else {
                        // Requests from the server are answered with "Method Not Allowed"
                        Matcher matcher = RtspMessages.requestLinePattern.matcher((CharSequence) messageLines.get(0));
                        // Parsing the method and uri validates the request line; neither parsed
                        // value is kept.
                        Preconditions2.checkArgument(matcher.matches());
                        String methodName = matcher.group(1);
                        methodName.getClass();
                        RtspMessages.parseMethod(methodName);
                        String rawUri = matcher.group(2);
                        rawUri.getClass();
                        Uri.parse(rawUri);
                        int dataIndex = messageLines.indexOf("");
                        // The same split into headers and body as for responses. Only the CSeq
                        // header is used, so the reply carries the same sequence number.
                        Preconditions2.checkArgument(dataIndex > 0);
                        List headerLines = messageLines.subList(1, dataIndex);
                        HeadersBuilder builder = new HeadersBuilder(11);
                        builder.addAll(headerLines);
                        RtspHeaders rtspHeaders = new RtspHeaders(builder);
                        String delimiter = RtspMessages.lineDelimiter;
                        new UriEncoder(delimiter, 1).join(messageLines.subList(dataIndex + 1, messageLines.size()));
                        String sequenceHeader = rtspHeaders.get("CSeq");
                        sequenceHeader.getClass();
                        int sequenceNumber = Integer.parseInt(sequenceHeader);
                        RtspClient client = (RtspClient) rtspResponseHandler.attachment;
                        String userAgent = client.userAgent;
                        String sessionId = client.sessionId;
                        // The reply headers come from the client's user agent, session id and the
                        // request's CSeq, and the reply has status 405 and an empty body.
                        HeadersBuilder responseBuilder = new HeadersBuilder(userAgent, sessionId, sequenceNumber);
                        RtspHeaders responseData = new RtspHeaders(responseBuilder);
                        RtspResponse response = new RtspResponse(405, responseData, "");
                        RtspHeaders responseHeaders = (RtspHeaders) response.headers;
                        int responseStatus = response.number;
                        // A reply without a CSeq header is rejected before it is serialised.
                        Preconditions2.checkArgument(responseHeaders.get("CSeq") != null);
                        MessageBuilder lines = new MessageBuilder(4);
                        String reasonPhrase;
                        // The status is fixed at 405 above, so this lookup always yields 'Method
                        // Not Allowed'; the other entries would matter only for other statuses.
                        switch (responseStatus) {
                            case 200:
                                reasonPhrase = "OK";
                                break;
                            case 301:
                                reasonPhrase = "Move Permanently";
                                break;
                            case 302:
                                reasonPhrase = "Move Temporarily";
                                break;
                            case 400:
                                reasonPhrase = "Bad Request";
                                break;
                            case 401:
                                reasonPhrase = "Unauthorized";
                                break;
                            case 404:
                                reasonPhrase = "Not Found";
                                break;
                            case 405:
                                reasonPhrase = "Method Not Allowed";
                                break;
                            case 454:
                                reasonPhrase = "Session Not Found";
                                break;
                            case 455:
                                reasonPhrase = "Method Not Valid In This State";
                                break;
                            case 456:
                                reasonPhrase = "Header Field Not Valid";
                                break;
                            case 457:
                                reasonPhrase = "Invalid Range";
                                break;
                            case 461:
                                reasonPhrase = "Unsupported Transport";
                                break;
                            case 500:
                                reasonPhrase = "Internal Server Error";
                                break;
                            case 505:
                                reasonPhrase = "RTSP Version Not Supported";
                                break;
                            default:
                                reasonPhrase = null;
                                break;
                        }
                        RtpInfoList serialized;
                        if (reasonPhrase == null) {
                            Failures.unexpected();
                            serialized = null;
                        } else {
                            String deviceInfo = AppConstants.deviceInfo;
                            // The reply is the status line, then one 'name: value' line per header
                            // value in the map's order, then a blank line and the body. Locale.US
                            // keeps the formatting independent of the device locale.
                            lines.add("RTSP/1.0 " + responseStatus + " " + reasonPhrase);
                            HeaderMap statusHeaderMap = responseHeaders.headers;
                            Iterator it = statusHeaderMap.map.keySet().unmodifiableIterator();
                            while (it.hasNext()) {
                                String key = (String) it.next();
                                ImmutableList values = statusHeaderMap.get(key);
                                for (int k = 0; k < values.size(); k++) {
                                    Object[] formatArgs = {key, values.get(k)};
                                    lines.add(String.format(Locale.US, "%s: %s", formatArgs));
                                }
                            }
                            lines.add("");
                            lines.add((String) response.attachment);
                            serialized = lines.build();
                        }
                        // After sending, the local sequence counter moves past the server's CSeq
                        // but never backwards. With a counter of 5 and an incoming CSeq of 7 it
                        // becomes 8; with CSeq 2 it stays 5.
                        client.messageChannel.send(serialized);
                        int baseSeqIdx = rtspResponseHandler.number;
                        sequenceNumber++;
                        rtspResponseHandler.number = Math.max(baseSeqIdx, sequenceNumber);
                    }
                    return;
                }
            case 3:
                {
                    // Writes the whole array to the socket output on whatever thread runs this
                    // task; a failed write gives the caller no signal.
                    SocketWriter writer = (SocketWriter) target;
                    byte[] bytes = (byte[]) payload;
                    try {
                        writer.output.write(bytes);
                    } catch (Exception e) {
                        // Write failures are ignored
                    }
                    return;
                }
            case 4:
                {
                    MethodChannel.Result result = (MethodChannel.Result) target;
                    Object value = payload;
                    try {
                        result.success(value);
                    } catch (IllegalStateException e) {
                        // The result may already have been submitted
                    }
                    return;
                }
            case 5:
                {
                    StateChange change = (StateChange) target;
                    ((EventBus) payload).post(change);
                    return;
                }
            case 6:
                {
                    // Tears down a capture session. released flips to true atomically, and only
                    // the call that flips it clears the frame queue, stops the processor and
                    // closes the resource. The thread shutdown and the completer run on every
                    // call, so each caller's completer completes even if release already happened.
                    Session session = (Session) target;
                    Completer completer = (Completer) payload;
                    ReleaseState releaseState = session.releaseState;
                    if (!((AtomicBoolean) releaseState.released).getAndSet(true)) {
                        SessionState stateCopy = (SessionState) releaseState.frameQueue;
                        // active is cleared before the lock is taken; the current frame, the count
                        // and the pending queue are then reset under the lock.
                        stateCopy.active = false;
                        synchronized (stateCopy.lock) {
                            stateCopy.current = null;
                            stateCopy.count = 0;
                            stateCopy.pending.clear();
                        }
                        DeviceInfoHolder vendorCache = (DeviceInfoHolder) releaseState.processor;
                        // compareAndSet lets only one call stop a started processor; its job, if
                        // any, is cancelled, and the reference is dropped.
                        if (((AtomicBoolean) vendorCache.started).compareAndSet(true, false)) {
                            Job job = (CompletableJob) vendorCache.job;
                            if (job != null) {
                                job.cancel(null);
                            }
                            vendorCache.job = null;
                        }
                        // The resource is closed only if the lazy value was already created, so
                        // teardown never creates it just to close it. Closing it a second time
                        // throws 'Check failed.'.
                        if (((LazyValue) releaseState.resource).isInitialized()) {
                            ScopedResource resource = (ScopedResource) ((LazyValue) releaseState.resource).getValue();
                            synchronized (resource.lock) {
                                if (resource.closed) {
                                    throw new IllegalStateException("Check failed.");
                                }
                                resource.owner.context.get().release();
                                resource.closed = true;
                            }
                        }
                    }
                    // Without a handler thread, neither the executor nor the thread is touched. An
                    // ExecutorHolder executor is shut down under its lock unless it already is;
                    // other executor types are left running.
                    if (session.handlerThread != null) {
                        Executor executor = session.executor;
                        if (executor instanceof ExecutorHolder) {
                            ExecutorHolder holder = (ExecutorHolder) executor;
                            synchronized (holder.lock) {
                                if (!holder.executor.isShutdown()) {
                                    holder.executor.shutdown();
                                }
                            }
                        }
                        session.handlerThread.quit();
                    }
                    // The completer is set last, after quit has been requested on the handler
                    // thread, so anyone waiting on it resumes only after teardown has been issued.
                    completer.set(null);
                    return;
                }
            case 7:
                {
                    Cleanup coordinator = (Cleanup) target;
                    Cleanup other = (Cleanup) payload;
                    // The coordinator is always released first; the second Cleanup is optional and
                    // is released after it.
                    coordinator.release();
                    if (other != null) {
                        other.release();
                    }
                    return;
                }
            case 8:
                {
                    DisposableRef ref = (DisposableRef) target;
                    ((EventBus) payload).post(ref);
                    return;
                }
            case 9:
                ((ViewBinder) target).bind((SurfaceProvider) payload);
                return;
            case 10:
                ((Acceptor) target).accept(payload);
                return;
            case 11:
                ((TrackSink) target).handle((Callback) payload);
                return;
            case 12:
                ((FontCallback) target).onFontLoaded((Typeface) payload);
                return;
            case 13:
                {
                    SampleWriter writer = (SampleWriter) target;
                    Sample sample = (Sample) payload;
                    // Samples are always queued but flushed only once the writer has a track index
                    // of 0 or more. Samples that arrive earlier stay in pendingSamples until a
                    // later call finds the index set.
                    writer.pendingSamples.add(sample);
                    if (writer.trackIndex >= 0) {
                        writer.flush();
                    }
                    return;
                }
            case 14:
                removeMatchingRequests();
                return;
            case 15:
                {
                    Owner owner = (Owner) target;
                    androidx.lifecycle.LifecycleObserver lifecycle = (androidx.lifecycle.LifecycleObserver) payload;
                    // Removes the observer from the lifecycle registry of the owner's host.
                    owner.getHost().getRegistry().removeObserver(lifecycle);
                    return;
                }
            case 16:
                {
                    Host host = (Host) target;
                    Observer observer = (Observer) payload;
                    host.getRegistry().unregister(observer);
                    return;
                }
            case 17:
                detachListener();
                return;
            case 18:
                {
                    Context context = (Context) target;
                    AudioHolder holder = (AudioHolder) payload;
                    // The AudioManager goes into a static field shared by every user of
                    // AudioState, and the holder is notified only after the field is set.
                    AudioState.audioManager = (AudioManager) context.getSystemService("audio");
                    holder.onAudioManagerReady();
                    return;
                }
            case 19:
                runRecordingLoop();
                return;
            case 20:
                {
                    StateHolder holder = (StateHolder) target;
                    // The transform runs on the calling thread, and its result replaces
                    // holder.state at once. The StateRunnable carrying the new state is posted
                    // only while the handler's looper thread is alive, so after that thread ends
                    // the state still changes but nothing is delivered.
                    Object newState = holder.state = ((StateTransform) payload).apply(holder.state);
                    StateRunnable runnable = new StateRunnable(holder, newState, 1);
                    HandlerWrapper handler = (HandlerWrapper) holder.handler;
                    if (handler.handler.getLooper().getThread().isAlive()) {
                        handler.post(runnable);
                    }
                    return;
                }
            case 21:
                {
                    NetworkTypeReporter reporter = (NetworkTypeReporter) target;
                    Context context = (Context) payload;
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                    // Each run registers a new ConnectivityReceiver for connectivity changes and
                    // keeps no reference to it, so running this twice registers two receivers.
                    context.registerReceiver(new ConnectivityReceiver(0, reporter), intentFilter);
                    return;
                }
            case 22:
                reportNetworkType();
                return;
            case 23:
                {
                    WakeLockController controller = (WakeLockController) target;
                    AtomicBoolean enabled = (AtomicBoolean) payload;
                    // getClass throws if the controller has no manager. When enabled, the release
                    // runs as type 24 on a new named thread rather than on the caller; when
                    // disabled, no thread is started.
                    Connection manager = controller.manager;
                    manager.getClass();
                    if (enabled.get()) {
                        StreamTask task = new StreamTask(24, manager, enabled);
                        new Thread(task, "ExoPlayer:WakeLockManager").start();
                    }
                    return;
                }
            case 24:
                releaseWakeLock();
                return;
            case 25:
                {
                    Connection connection = (Connection) target;
                    VideoSize size = (VideoSize) payload;
                    ((VideoView) connection.value).listener.onVideoSizeChanged(size);
                    return;
                }
            case 26:
                {
                    ListenerHolder holder = (ListenerHolder) target;
                    PlayerUpdate update = (PlayerUpdate) payload;
                    AnalyticsContext context = holder.context;
                    String deviceInfo = AppConstants.deviceInfo;
                    // Delivers the update to every listener registered on the player.
                    Events.dispatch(context.player.listeners, update);
                    return;
                }
            case 27:
                {
                    ListenerHolder holder = (ListenerHolder) target;
                    VideoSize size = (VideoSize) payload;
                    AnalyticsContext context = holder.context;
                    String deviceInfo = AppConstants.deviceInfo;
                    Player player = context.player;
                    // The size is stored on the player before event 25 is sent, so code handling
                    // the event reads the same value from the player.
                    player.videoSize = size;
                    player.eventListeners.sendEvent(25, new VideoSizeEvent(size));
                    return;
                }
            case 28:
                updateSelectedTracks();
                return;
            default:
                {
                    // Any taskType not handled above arrives here and must carry a ListenerHolder
                    // and a PlaybackCounters payload.
                    ListenerHolder holder = (ListenerHolder) target;
                    PlaybackCounters counters = (PlaybackCounters) payload;
                    // Acquiring the monitor makes the latest counter values visible
                    synchronized (counters) {
                    }
                    AnalyticsContext context = holder.context;
                    String deviceInfo = AppConstants.deviceInfo;
                    Player player = context.player;
                    EventDispatcher dispatcher = player.analytics;
                    // The event is tied to the current period of the dispatcher's queue, and the
                    // counters travel in a RunnableAction sent as event 1020. Afterwards the
                    // player's track format is cleared, undoing what type 28 stored.
                    EventHandle eventHandle = dispatcher.createEventFor((PeriodId) dispatcher.queue.currentPeriod);
                    dispatcher.send(eventHandle, 1020, new RunnableAction(eventHandle, counters, 25));
                    player.trackFormat = null;
                    return;
                }
        }
    }

    /**
     * Same as the first constructor with the arguments in a different order; extra is accepted but
     * not stored.
     */
    public StreamTask(Object target, Object payload, Object extra, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
    }
}
