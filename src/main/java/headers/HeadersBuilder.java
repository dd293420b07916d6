package headers;

import collections.HeaderMap;

import java.util.List;

import rtsp.RtspHeaders;

/** Collects RTSP headers under their canonical names, in order (kind 11: starts empty). */
public final class HeadersBuilder {
    public final HeaderMap headers = new HeaderMap();

    public HeadersBuilder(int kind) {
    }

    /** The headers every message of ours carries: User-Agent, CSeq and, in a session, Session. */
    public HeadersBuilder(String userAgent, String sessionId, int cseq) {
        this(11);
        if (userAgent != null) {
            add("User-Agent", userAgent);
        }
        add("CSeq", String.valueOf(cseq));
        if (sessionId != null) {
            add("Session", sessionId);
        }
    }

    public void add(String name, String value) {
        headers.put(RtspHeaders.canonicalName(name.trim()), value.trim());
    }

    /** Adds "Name: value" lines; a line without a colon is skipped. */
    public void addAll(List lines) {
        for (Object line : lines) {
            String text = (String) line;
            int colon = text.indexOf(':');
            if (colon > 0) {
                add(text.substring(0, colon), text.substring(colon + 1));
            }
        }
    }
}
