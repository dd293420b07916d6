package shared;

import android.net.Uri;

import java.util.Collections;

import rtsp.RtspClient;
import rtsp.RtspHeaders;
import rtsp.RtspTrackParser;

/**
 * Holds one value for the code it is handed to: the RtspClient whose messages are handled, the
 * player's wake lock, or a video view. A DESCRIBE reply is one too: its headers and session
 * description.
 */
public final class Connection {
    public Object value;

    public RtspHeaders headers;

    public Object description;

    public Connection(Object value) {
        this.value = value;
    }

    public Connection(RtspHeaders headers, Object description) {
        this.headers = headers;
        this.description = description;
    }

    /** Queues the described tracks (control uris against Content-Base or the session uri) and sets the first up. */
    public void onDescribeResponse(Connection describeResponse) {
        RtspClient client = (RtspClient) value;
        RtspTrackParser description = (RtspTrackParser) describeResponse.description;
        String base = describeResponse.headers.get("Content-Base");
        Uri baseUri = base == null ? client.uri : Uri.parse(base);
        for (RtspTrackParser.Track track : description.tracks) {
            String control = track.attributes.get("control");
            if (control == null || control.equals("*")) {
                client.pendingTracks.add(baseUri);
            } else if (Uri.parse(control).isAbsolute()) {
                client.pendingTracks.add(Uri.parse(control));
            } else {
                String prefix = baseUri.toString();
                client.pendingTracks.add(Uri.parse(prefix.endsWith("/") ? prefix + control : prefix + "/" + control));
            }
        }
        if (client.pendingTracks.isEmpty()) {
            client.listener.onError("No playable track.", null);
            return;
        }
        client.setupNextTrack();
    }

    /** Playing becomes ready; a seek asked for while pausing plays on from there. */
    public void onPauseResponse() {
        RtspClient client = (RtspClient) value;
        if (client.state != 2) {
            throw new IllegalStateException();
        }
        client.state = 1;
        if (client.pendingSeekPositionUs != -9223372036854775807L) {
            String range = String.format(java.util.Locale.US, "npt=%.3f-", client.pendingSeekPositionUs / 1e6);
            client.messageSender.sendRequest(client.messageSender.createRequest(6, client.sessionId,
                    Collections.singletonMap("Range", range), client.uri));
        }
    }
}
