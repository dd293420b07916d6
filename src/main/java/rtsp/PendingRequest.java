package rtsp;

import android.net.Uri;

/** A request sent and not yet answered: method code, uri, headers and body. */
public final class PendingRequest {
    public final int method;

    public final Uri uri;

    public final RtspHeaders headers;

    public final String body;

    public PendingRequest(int method, Uri uri, RtspHeaders headers, String body) {
        this.method = method;
        this.uri = uri;
        this.headers = headers;
        this.body = body;
    }
}
