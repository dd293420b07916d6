/*
 * Maps an audio MIME type to an Android AudioFormat encoding. For AAC, the codecs string is parsed
 * to choose the profile.
 */
package mediacommon;

import android.media.AudioFormat;

public final class MimeTypes {

    /** The AudioFormat encoding of an audio MIME type (with its codecs string for AAC), else 0. */
    public static int getEncoding(String mimeType, String codecs) {
        // A null mimeType throws NullPointerException here, because a switch on a String reads its
        // hash.
        switch (mimeType) {
            case "audio/mpeg":
                return AudioFormat.ENCODING_MP3;
            case "audio/ac3":
                return AudioFormat.ENCODING_AC3;
            case "audio/eac3":
                return AudioFormat.ENCODING_E_AC3;
            case "audio/eac3-joc":
                return AudioFormat.ENCODING_E_AC3_JOC;
            case "audio/ac4":
                return AudioFormat.ENCODING_AC4;
            case "audio/vnd.dts":
                return AudioFormat.ENCODING_DTS;
            case "audio/vnd.dts.hd":
                return AudioFormat.ENCODING_DTS_HD;
            case "audio/true-hd":
                return AudioFormat.ENCODING_DOLBY_TRUEHD;
            case "audio/opus":
                return AudioFormat.ENCODING_OPUS;
            case "audio/mp4a-latm":
                // "mp4a.40.N": the audio object type N picks the AAC profile.
                String[] parts = codecs == null ? new String[0] : codecs.split("\\.");
                // "mp4a.40.2" splits into mp4a, 40 and 2, which gives AAC LC. A null codecs
                // string, "mp4a.40", or any other shape gives "", which maps to 0.
                String objectType = parts.length == 3 && parts[0].equals("mp4a") && parts[1].equals("40") ? parts[2] : "";
                switch (objectType) {
                    case "2":
                        return AudioFormat.ENCODING_AAC_LC;
                    case "5":
                        return AudioFormat.ENCODING_AAC_HE_V1;
                    case "29":
                        return AudioFormat.ENCODING_AAC_HE_V2;
                    case "39":
                        return AudioFormat.ENCODING_AAC_ELD;
                    case "42":
                        return AudioFormat.ENCODING_AAC_XHE;
                    default:
                        return 0;
                }
            default:
                // 0 means the MIME type has no platform encoding in this table, so callers must
                // treat 0 as unsupported.
                return 0;
        }
    }
}
