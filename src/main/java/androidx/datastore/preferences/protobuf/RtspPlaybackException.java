/*
 * An IOException for RTSP playback failures, made from either a message or a cause.
 */
package androidx.datastore.preferences.protobuf;

import java.io.IOException;

/** An RTSP playback failure. */
public class RtspPlaybackException extends IOException {
    public RtspPlaybackException(String message) {
        super(message);
    }

    public RtspPlaybackException(Throwable cause) {
        super(cause);
    }
}
