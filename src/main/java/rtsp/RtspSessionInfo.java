package rtsp;

/** A Session header: the session id and its timeout. */
public final class RtspSessionInfo {
    public final Object sessionId;

    public final long timeoutMs;

    public RtspSessionInfo(String sessionId, long timeoutMs) {
        this.sessionId = sessionId;
        this.timeoutMs = timeoutMs;
    }
}
