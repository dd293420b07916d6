package rtsp;

import collections.HeaderMap;
import collections.ImmutableList;

import headers.HeadersBuilder;

/** The headers of one RTSP message, under their canonical names. */
public final class RtspHeaders {
    private static final String[] KNOWN_NAMES = {
        "Accept", "Allow", "Authorization", "Bandwidth", "Blocksize", "Cache-Control", "Connection",
        "Content-Base", "Content-Encoding", "Content-Language", "Content-Length", "Content-Location",
        "Content-Type", "CSeq", "Date", "Expires", "Location", "Proxy-Authenticate", "Proxy-Require",
        "Public", "Range", "RTP-Info", "RTCP-Interval", "Scale", "Session", "Speed", "Supported",
        "Timestamp", "Transport", "User-Agent", "Via", "WWW-Authenticate"
    };

    public final HeaderMap headers;

    public RtspHeaders(HeadersBuilder builder) {
        this.headers = builder.headers;
    }

    /** The last value of the header, or null. */
    public String get(String name) {
        ImmutableList values = headers.get(canonicalName(name));
        return values.isEmpty() ? null : (String) values.get(values.size() - 1);
    }

    /** The standard spelling of a known header name, whatever its case; other names unchanged. */
    public static String canonicalName(String name) {
        for (String known : KNOWN_NAMES) {
            if (known.equalsIgnoreCase(name)) {
                return known;
            }
        }
        return name;
    }
}
