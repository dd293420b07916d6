/*
 * Runs one RTSP session: `start` opens a TCP socket on a reader thread, posts the first request to
 * the looper of the thread that called `start`, and then posts each message it reads back to that
 * looper. A failure to connect or read is also posted there and passed to `dispatchRtspError`,
 * which picks the listener by `state`. `setupNextTrack` drains `pendingTracks` one request at a
 * time, giving each track its own pair of interleaved channels, and sends the final request once
 * the queue is empty. `AuthInfo` builds Basic or Digest Authorization values.
 */
package rtsp;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.SparseArray;

import androidx.datastore.preferences.protobuf.RtspPlaybackException;

import app.streaming.tasks.StreamTask;

import collections.ImmutableList;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import shared.Connection;

/**
 * One RTSP session over a TCP socket: OPTIONS, DESCRIBE, a SETUP per track, then PLAY. Each message
 * the server sends is handled on the looper that started the client (StreamTask kind 2).
 */
public final class RtspClient {
    /**
     * The constructor points this sender's attachment back at this client.
     */
    public final RtspResponse messageSender = new RtspResponse(0, null, null);

    public final SparseArray pendingRequests = new SparseArray();

    public final RtspListener listener;

    public final PlaybackListener playbackListener;

    public final String userAgent;

    public KeepAliveTask keepAliveTask;

    public Uri uri;

    public String sessionId;

    public int state = -1;

    public long sessionTimeoutMs = 60000;

    public long pendingSeekPositionUs = -9223372036854775807L;

    public UserInfo credentials;

    public boolean hasRetriedAuthentication;

    public AuthInfo authenticationInfo;

    public SocketWriter messageChannel;

    /** Track uris still waiting for their SETUP, and how many were set up. */
    public final ArrayDeque<Uri> pendingTracks = new ArrayDeque<>();

    /**
     * Also sets the interleaved channel numbers of the next track set up.
     */
    public int setupCount;

    /**
     * Set in `start` before the reader thread begins, so the reader thread always sees it.
     */
    private Handler handler;

    /** Told when PLAY succeeded, or when the session fails once it plays. */
    public interface PlaybackListener {
        void onPlaybackStarted(long startPositionUs, ImmutableList trackTimings);

        void onPlaybackError(RtspPlaybackException error);
    }

    /** A server's challenge: mechanism 1 Basic, 2 Digest. */
    public static final class AuthInfo {
        public final int mechanism;

        public String realm;

        public String nonce;

        public String opaque;

        public AuthInfo(int mechanism) {
            this.mechanism = mechanism;
        }

        /** The Authorization header value for a request (RFC 2617 for Digest). */
        public String authorization(UserInfo user, int method, Uri uri) {
            // Any mechanism other than 1 takes the Digest path below.
            if (mechanism == 1) {
                // Basic sends Base64 of "username:password" on one line, with NO_WRAP so no line
                // break ends up in the header.
                byte[] pair = (user.username + ":" + user.password).getBytes(StandardCharsets.UTF_8);
                return "Basic " + Base64.encodeToString(pair, Base64.NO_WRAP);
            }
            String ha1 = md5(user.username + ":" + realm + ":" + user.password);
            String ha2 = md5(RtspMessages.methodToString(method) + ":" + uri);
            // The response is MD5(HA1:nonce:HA2), with no qop or client nonce, so `realm` and
            // `nonce` must be set from the challenge before this is called.
            String response = md5(ha1 + ":" + nonce + ":" + ha2);
            String header = String.format(Locale.US, "Digest username=\"%s\", realm=\"%s\", nonce=\"%s\", uri=\"%s\", response=\"%s\"",
                    user.username, realm, nonce, uri, response);
            // The opaque parameter is added only when the challenge gave one.
            return opaque == null ? header : header + ", opaque=\"" + opaque + "\"";
        }

        private static String md5(String text) {
            try {
                StringBuilder hex = new StringBuilder();
                for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                    // Each digest byte becomes two lowercase hex digits, so the result is always
                    // 32 characters.
                    hex.append(String.format(Locale.US, "%02x", b));
                }
                return hex.toString();
            } catch (NoSuchAlgorithmException e) {
                // MD5 is a digest every Java platform is required to provide, so this is not
                // expected to happen.
                throw new IllegalStateException(e);
            }
        }
    }

    public RtspClient(Uri uri, String userAgent, RtspListener listener, PlaybackListener playbackListener) {
        this.uri = uri;
        this.userAgent = userAgent;
        this.listener = listener;
        this.playbackListener = playbackListener;
        this.credentials = RtspMessages.parseUserInfo(uri);
        messageSender.attachment = this;
    }

    /** Connects on a reader thread, sends OPTIONS, and hands each received message to this looper. */
    public void start() {
        // This must be called on a thread with a Looper: every message, and any error, is handled
        // on that thread.
        handler = new Handler(Looper.myLooper());
        state = 0;
        final Connection connection = new Connection(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                readMessages(connection);
            }
        }, "RtspClient:Reader").start();
    }

    private void readMessages(Connection connection) {
        try {
            // When the uri gives no port, 554 is used, the standard RTSP port.
            Socket socket = new Socket(uri.getHost(), uri.getPort() > 0 ? uri.getPort() : 554);
            messageChannel = new SocketWriter(socket.getOutputStream());
            // The first request is posted, not sent here, so it goes out from the looper thread
            // after messageChannel is set.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    messageSender.sendRequest(messageSender.createRequest(4, sessionId, Collections.emptyMap(), uri));
                }
            });
            InputStream input = new BufferedInputStream(socket.getInputStream());
            List<String> lines;
            // When the stream ends, the loop stops and nothing is posted.
            while ((lines = readMessage(input)) != null) {
                // Each message's lines are copied and posted with the connection for handling on
                // the looper thread.
                handler.post(new StreamTask(2, connection, ImmutableList.copyOf(lines)));
            }
        } catch (final IOException e) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Runs on the looper thread, so the listener choice reads `state` on the same
                    // thread that changes it.
                    dispatchRtspError(RtspClient.this, new RtspPlaybackException(e));
                }
            });
        }
    }

    /** One message: its lines up to the empty line, then the body lines; interleaved RTP data is skipped. */
    static List<String> readMessage(InputStream input) throws IOException {
        List<String> lines = new ArrayList<>();
        int contentLength = 0;
        while (true) {
            // Marks the first byte so it can be put back when it does not start an interleaved
            // packet.
            input.mark(1);
            int first = input.read();
            if (first == -1) {
                return null;
            }
            // A '$' only counts at the start of a message, so a header line that starts with '$'
            // is read as text.
            if (first == '$' && lines.isEmpty()) {
                // An RTP packet of a track set up over TCP: channel, 16-bit length, payload.
                input.read();
                // The two length bytes are big-endian, so 0x01 then 0x2C gives 300 bytes to skip.
                // If the stream ends there, the length is negative and nothing is skipped.
                for (long left = (input.read() << 8) | input.read(); left > 0; ) {
                    long skipped = input.skip(left);
                    if (skipped <= 0) {
                        return null;
                    }
                    left -= skipped;
                }
                continue;
            }
            input.reset();
            String line = readLine(input);
            if (line == null) {
                return null;
            }
            lines.add(line);
            // The empty line that ends the headers is kept in the list, so it separates the
            // headers from the body lines.
            if (line.isEmpty()) {
                break;
            }
            // The header name is matched without regard to case, and the value is read after its
            // 15 characters.
            if (line.regionMatches(true, 0, "Content-Length:", 0, 15)) {
                contentLength = Integer.parseInt(line.substring(15).trim());
            }
        }
        if (contentLength > 0) {
            byte[] body = new byte[contentLength];
            int read = 0;
            // Reads until the body is complete, because one read may return fewer bytes than asked
            // for.
            while (read < contentLength) {
                int count = input.read(body, read, contentLength - read);
                if (count < 0) {
                    // If the stream ends inside the body, the whole message is dropped.
                    return null;
                }
                read += count;
            }
            Collections.addAll(lines, new String(body, StandardCharsets.UTF_8).split(RtspMessages.lineDelimiter));
        }
        return lines;
    }

    private static String readLine(InputStream input) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = input.read()) != '\n') {
            if (b == -1) {
                return null;
            }
            // Every '\r' is dropped, not just one before '\n'; a line cut off by the end of the
            // stream gives null.
            if (b != '\r') {
                line.write(b);
            }
        }
        return new String(line.toByteArray(), StandardCharsets.UTF_8);
    }

    /** SETUP of the next track over TCP, interleaved; once every track is set up, PLAY from the start. */
    public void setupNextTrack() {
        Uri track = pendingTracks.poll();
        // Once all queued tracks are set up, the session asks to play from position 0 (Range
        // npt=0.000-).
        if (track == null) {
            messageSender.sendRequest(messageSender.createRequest(6, sessionId,
                    Collections.singletonMap("Range", "npt=0.000-"), uri));
            return;
        }
        // Track n gets channels 2n and 2n+1, so the first track uses 0-1 and the second 2-3.
        String transport = "RTP/AVP/TCP;unicast;interleaved=" + (2 * setupCount) + "-" + (2 * setupCount + 1);
        setupCount++;
        messageSender.sendRequest(messageSender.createRequest(10, sessionId,
                Collections.singletonMap("Transport", transport), track));
    }

    /** A failure while playing goes to the playback listener; before that, to the session listener. */
    public static void dispatchRtspError(RtspClient client, RtspPlaybackException error) {
        if (client.state == 2) {
            client.playbackListener.onPlaybackError(error);
        } else {
            String message = error.getMessage();
            // A null message is passed on as an empty string.
            client.listener.onError(message == null ? "" : message, error);
        }
    }
}
