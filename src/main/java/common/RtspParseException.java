package common;

import java.io.IOException;

/** An RTSP message or header whose content is malformed. */
public final class RtspParseException extends IOException {
    public RtspParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public static RtspParseException createForMalformed(String message, Throwable cause) {
        return new RtspParseException(message, cause);
    }
}
