package rtsp;

import android.net.Uri;

import common.RtspParseException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Message syntax of RTSP/1.0: status and request lines, method names and the headers with a structure. */
public final class RtspMessages {
    public static final Pattern statusLinePattern = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");

    public static final Pattern requestLinePattern = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");

    public static final String lineDelimiter = "\r\n";

    private static final Pattern SESSION = Pattern.compile("([\\w$\\-_.+]+)(?:;\\s?timeout=(\\d+))?");

    private static final Pattern CHALLENGE = Pattern.compile("(Basic|Digest)\\s+(.+)");

    private static final Pattern PARAMETER = Pattern.compile("(\\w+)=\"([^\"]*)\"");

    /** Method codes 1 to 12, in this order. */
    private static final String[] METHODS = {
        "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY", "PLAY_NOTIFY", "RECORD",
        "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"
    };

    private RtspMessages() {
    }

    public static String methodToString(int method) {
        return METHODS[method - 1];
    }

    public static int parseMethod(String name) {
        for (int i = 0; i < METHODS.length; i++) {
            if (METHODS[i].equals(name)) {
                return i + 1;
            }
        }
        throw new IllegalArgumentException("Unknown RTSP method: " + name);
    }

    /** The method codes a Public header lists, less the extension methods it may add; none for a missing header. */
    public static List<Integer> parsePublicHeader(String header) {
        List<Integer> methods = new ArrayList<>();
        if (header == null || header.isEmpty()) {
            return methods;
        }
        for (String name : header.split(",\\s?")) {
            if (Arrays.asList(METHODS).contains(name.trim())) {
                methods.add(parseMethod(name.trim()));
            }
        }
        return methods;
    }

    /** "id;timeout=seconds"; without a timeout the session lasts the RTSP default of 60 s. */
    public static RtspSessionInfo parseSessionHeader(String header) throws RtspParseException {
        Matcher matcher = SESSION.matcher(header);
        if (!matcher.matches()) {
            throw RtspParseException.createForMalformed("Invalid Session header: " + header, null);
        }
        String timeout = matcher.group(2);
        return new RtspSessionInfo(matcher.group(1), timeout == null ? 60000 : Long.parseLong(timeout) * 1000);
    }

    /** The user and password of "rtsp://user:pass@host/..."; null without both. */
    public static UserInfo parseUserInfo(Uri uri) {
        String userInfo = uri.getEncodedUserInfo();
        if (userInfo == null || !userInfo.contains(":")) {
            return null;
        }
        int colon = userInfo.indexOf(':');
        return new UserInfo(Uri.decode(userInfo.substring(0, colon)), Uri.decode(userInfo.substring(colon + 1)));
    }

    /** A WWW-Authenticate challenge: Basic (1) or Digest (2) with its realm, nonce and opaque. */
    public static RtspClient.AuthInfo parseWwwAuthenticate(String header) throws RtspParseException {
        Matcher matcher = CHALLENGE.matcher(header.trim());
        if (!matcher.matches()) {
            throw RtspParseException.createForMalformed("Invalid WWW-Authenticate header " + header, null);
        }
        RtspClient.AuthInfo info = new RtspClient.AuthInfo(matcher.group(1).equals("Basic") ? 1 : 2);
        Matcher parameter = PARAMETER.matcher(matcher.group(2));
        while (parameter.find()) {
            switch (parameter.group(1)) {
                case "realm":
                    info.realm = parameter.group(2);
                    break;
                case "nonce":
                    info.nonce = parameter.group(2);
                    break;
                case "opaque":
                    info.opaque = parameter.group(2);
                    break;
                default:
                    break;
            }
        }
        if (info.mechanism == 2 && (info.realm == null || info.nonce == null)) {
            throw RtspParseException.createForMalformed("Digest without realm or nonce: " + header, null);
        }
        return info;
    }
}
