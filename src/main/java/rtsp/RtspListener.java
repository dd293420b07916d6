package rtsp;

/** Told when the RTSP session cannot be set up. */
public interface RtspListener {
    void onError(String message, Throwable cause);
}
