package rtsp;

import androidx.datastore.preferences.protobuf.RtspPlaybackException;

/** The server refused a SETUP over a transport other than TCP (461): the track may be set up over TCP. */
public final class RtspServerError extends RtspPlaybackException {
    public RtspServerError(String message) {
        super(message);
    }
}
