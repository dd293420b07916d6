package rtsp;

import androidx.datastore.preferences.protobuf.l_2;

/** The server refused a SETUP over a transport other than TCP (461): the track may be set up over TCP. */
public final class RtspServerError extends l_2 {
    public RtspServerError(String message) {
        super(message);
    }
}
