package rtsp;

import common.RtspParseException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A Range header in normal play time: where playback starts, in milliseconds. */
public final class RtspRange {
    private static final Pattern NPT = Pattern.compile("npt=(now|[0-9.]+)-([0-9.]*)");

    public static final RtspRange defaultRange = new RtspRange(0);

    public final long startMs;

    public RtspRange(long startMs) {
        this.startMs = startMs;
    }

    public static RtspRange parse(String range) throws RtspParseException {
        Matcher matcher = NPT.matcher(range.trim());
        if (!matcher.matches()) {
            throw RtspParseException.createForMalformed("Invalid range: " + range, null);
        }
        try {
            String start = matcher.group(1);
            return new RtspRange(start.equals("now") ? 0 : (long) (Double.parseDouble(start) * 1000));
        } catch (NumberFormatException e) {
            throw RtspParseException.createForMalformed("Invalid range: " + range, e);
        }
    }
}
