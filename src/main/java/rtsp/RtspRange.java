package rtsp;

import common.RtspParseException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A Range header in normal play time: where playback starts, in milliseconds. */
public final class RtspRange {
    private static final Pattern NPT = Pattern.compile("npt=(now|[0-9.]+)-([0-9.]*)");

    public static final RtspRange defaultRange = new RtspRange(0, -9223372036854775807L);

    public final long startMs;

    public final long stopMs;

    public RtspRange(long startMs, long stopMs) {
        this.startMs = startMs;
        this.stopMs = stopMs;
    }

    public static RtspRange parse(String range) throws RtspParseException {
        Matcher matcher = NPT.matcher(range.trim());
        if (!matcher.matches()) {
            throw RtspParseException.createForMalformed("Invalid range: " + range, null);
        }
        try {
            long startMs = matcher.group(1).equals("now") ? 0 : (long) (Double.parseDouble(matcher.group(1)) * 1000);
            long stopMs = matcher.group(2).isEmpty()
                    ? -9223372036854775807L
                    : (long) (Double.parseDouble(matcher.group(2)) * 1000);
            return new RtspRange(startMs, stopMs);
        } catch (NumberFormatException e) {
            throw RtspParseException.createForMalformed("Invalid range: " + range, e);
        }
    }
}
