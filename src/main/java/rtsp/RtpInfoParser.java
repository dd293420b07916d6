/*
 * Turns an RTP-Info header value into an immutable list of per-track timings: `parse` splits the
 * value into comma-separated entries and each entry into semicolon-separated name=value
 * attributes, and each entry becomes one instance holding a uri, sequence number and RTP time. A
 * relative url is resolved against the session uri, and a malformed entry fails the whole header
 * with an RtspParseException.
 */
package rtsp;

import android.net.Uri;

import collections.ImmutableList;
import collections.RtpInfoList;

import common.RtspParseException;

import java.util.ArrayList;
import java.util.List;

/** Reads an RTP-Info header: per track, its uri, first sequence number and RTP time. */
public final class RtpInfoParser {
    public final Uri uri;

    public final int sequenceNumber;

    public final long rtpTimestamp;

    public RtpInfoParser(Uri uri, int sequenceNumber, long rtpTimestamp) {
        this.uri = uri;
        this.sequenceNumber = sequenceNumber;
        this.rtpTimestamp = rtpTimestamp;
    }

    public static RtpInfoList parse(Uri sessionUri, String rtpInfo) throws RtspParseException {
        List<RtpInfoParser> timings = new ArrayList<>();
        // Entries are split on every comma, so each comma starts a new entry.
        for (String entry : rtpInfo.split(",")) {
            Uri uri = null;
            // Stays -1 when the entry has no seq attribute; rtpTime likewise keeps its initial
            // value when there is no rtptime attribute.
            int sequenceNumber = -1;
            long rtpTime = -9223372036854775807L;
            for (String attribute : entry.trim().split(";")) {
                // Only the first '=' divides name from value, so "url=trackID=1" gives name "url"
                // and value "trackID=1".
                int equals = attribute.indexOf('=');
                if (equals < 0) {
                    throw RtspParseException.createForMalformed("Invalid RTP-Info: " + entry, null);
                }
                String name = attribute.substring(0, equals).trim();
                String value = attribute.substring(equals + 1).trim();
                try {
                    // Attributes with other names are skipped without error.
                    if (name.equals("url")) {
                        Uri url = Uri.parse(value);
                        // A url with no scheme, such as "trackID=1", is appended as a path segment
                        // to sessionUri; an absolute url is kept as it is.
                        uri = url.isRelative() ? Uri.withAppendedPath(sessionUri, value) : url;
                    } else if (name.equals("seq")) {
                        sequenceNumber = Integer.parseInt(value);
                    } else if (name.equals("rtptime")) {
                        rtpTime = Long.parseLong(value);
                    }
                } catch (NumberFormatException e) {
                    // A seq or rtptime value that is not a decimal number is reported as
                    // malformed, with the parse failure as its cause.
                    throw RtspParseException.createForMalformed("Invalid RTP-Info: " + entry, e);
                }
            }
            // Every entry must name a url; seq and rtptime may be absent.
            if (uri == null) {
                throw RtspParseException.createForMalformed("No url in RTP-Info: " + entry, null);
            }
            timings.add(new RtpInfoParser(uri, sequenceNumber, rtpTime));
        }
        return (RtpInfoList) ImmutableList.copyOf(timings);
    }
}
