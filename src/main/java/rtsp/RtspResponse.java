package rtsp;

/**
 * A received or built RTSP response (status in number, headers, body in attachment), and a pair
 * whose first and second parts are read where an RtspResponse is handed on as a bundle.
 */
public class RtspResponse {
    public int number;

    public Object headers;

    public Object attachment;

    public Object first;

    public Object second;

    public RtspResponse(int status, Object headers, String body) {
        this.number = status;
        this.headers = headers;
        this.attachment = body;
    }

    public RtspResponse(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
