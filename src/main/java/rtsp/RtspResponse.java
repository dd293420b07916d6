package rtsp;

import android.net.Uri;

import headers.HeadersBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import support.Preconditions2;

/**
 * A received or built RTSP response (status in number, headers, body in attachment), and a pair
 * whose first and second parts are read where an RtspResponse is handed on as a bundle. A client's
 * message sender is one too: number is then the next CSeq and attachment the client.
 */
public class RtspResponse {
    public int number;

    public Object headers;

    public Object attachment;

    public Object first;

    public Object second;

    /** The sender's last request, for a retry with credentials. */
    public PendingRequest lastRequest;

    public RtspResponse(int status, Object headers, String body) {
        this.number = status;
        this.headers = headers;
        this.attachment = body;
    }

    public RtspResponse(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /** A request with the next CSeq, the client's User-Agent, the session and, once challenged, Authorization. */
    public PendingRequest createRequest(int method, String sessionId, Map extraHeaders, Uri uri) {
        RtspClient client = (RtspClient) attachment;
        HeadersBuilder builder = new HeadersBuilder(client.userAgent, sessionId, number++);
        if (client.credentials != null && client.authenticationInfo != null) {
            builder.add("Authorization", client.authenticationInfo.authorization(client.credentials, method, uri));
        }
        for (Object entry : extraHeaders.entrySet()) {
            builder.add((String) ((Map.Entry) entry).getKey(), (String) ((Map.Entry) entry).getValue());
        }
        return new PendingRequest(method, uri, new RtspHeaders(builder), "");
    }

    /** Keeps the request as pending under its CSeq and writes it to the client's channel. */
    public void sendRequest(PendingRequest request) {
        RtspClient client = (RtspClient) attachment;
        int cseq = Integer.parseInt(request.headers.get("CSeq"));
        Preconditions2.checkState(client.pendingRequests.get(cseq) == null);
        client.pendingRequests.put(cseq, request);
        List lines = new ArrayList();
        lines.add(RtspMessages.methodToString(request.method) + " " + request.uri + " RTSP/1.0");
        for (String name : request.headers.headers.map.keySet()) {
            for (Object value : request.headers.headers.get(name)) {
                lines.add(name + ": " + value);
            }
        }
        lines.add("");
        lines.add(request.body);
        client.messageChannel.send(lines);
        lastRequest = request;
    }

    /** Sends the last request again with a fresh CSeq, session and authorization. */
    public void retryLastRequest() {
        Preconditions2.checkState(lastRequest != null);
        RtspClient client = (RtspClient) attachment;
        Map<String, String> kept = new LinkedHashMap<>();
        for (String name : lastRequest.headers.headers.map.keySet()) {
            if (!name.equals("CSeq") && !name.equals("User-Agent") && !name.equals("Session")
                    && !name.equals("Authorization")) {
                kept.put(name, lastRequest.headers.get(name));
            }
        }
        sendRequest(createRequest(lastRequest.method, client.sessionId, kept, lastRequest.uri));
    }
}
