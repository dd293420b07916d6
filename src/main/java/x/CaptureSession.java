package x;

/** A capture session; a is the configuration its next requests use. */
public final class CaptureSession {

    public SessionConfig sessionConfig;

    /** Installs a configuration and returns the one it replaces. */
    public SessionConfig l(SessionConfig config) {
        SessionConfig previous = sessionConfig;
        sessionConfig = config;
        return previous;
    }
}
