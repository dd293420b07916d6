package rtsp;

import common.RtspParseException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A session description (SDP) of a DESCRIBE reply: one entry per media track. */
public final class RtspTrackParser {
    public final List<Track> tracks = new ArrayList<>();

    public static final class Track {
        public final Map<String, String> attributes = new LinkedHashMap<>();
    }

    /** Lines are "x=value"; "m=" starts a track and "a=name:value" sets an attribute of the track. */
    public static RtspTrackParser parse(String sdpBody) throws RtspParseException {
        RtspTrackParser description = new RtspTrackParser();
        Track track = null;
        for (String line : sdpBody.split("\r?\n")) {
            if (line.isEmpty()) {
                continue;
            }
            if (line.length() < 2 || line.charAt(1) != '=') {
                throw RtspParseException.createForMalformed("Malformed SDP line: " + line, null);
            }
            String value = line.substring(2);
            switch (line.charAt(0)) {
                case 'm':
                    track = new Track();
                    description.tracks.add(track);
                    break;
                case 'a':
                    if (track != null) {
                        int colon = value.indexOf(':');
                        track.attributes.put(colon < 0 ? value : value.substring(0, colon),
                                colon < 0 ? "" : value.substring(colon + 1));
                    }
                    break;
                default:
                    break;
            }
        }
        return description;
    }
}
