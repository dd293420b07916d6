/*
 * Maps audio settings to Android platform values: the API level at which an encoding first
 * appeared, and the output channel mask for a channel count.
 */
package media;

import android.media.AudioFormat;

public final class AppConstants {
    public static final String DEFAULT_STRING = "";
    public static final byte[] EMPTY_BYTES = new byte[0];

    /** The API level that introduced an AudioFormat encoding; unknown encodings never qualify. */
    public static int minSdkForEncoding(int encoding) {
        // Callers can check a format against the device by comparing this level with the running
        // API level; several encodings share one level.
        switch (encoding) {
            case AudioFormat.ENCODING_PCM_16BIT:
            case AudioFormat.ENCODING_PCM_8BIT:
            case AudioFormat.ENCODING_PCM_FLOAT:
            case AudioFormat.ENCODING_AC3:
            case AudioFormat.ENCODING_E_AC3:
                return 21;
            case AudioFormat.ENCODING_DTS:
            case AudioFormat.ENCODING_DTS_HD:
                return 23;
            case AudioFormat.ENCODING_IEC61937:
                return 24;
            case AudioFormat.ENCODING_DOLBY_TRUEHD:
                return 25;
            case AudioFormat.ENCODING_MP3:
            case AudioFormat.ENCODING_AAC_LC:
            case AudioFormat.ENCODING_AAC_HE_V1:
            case AudioFormat.ENCODING_AAC_HE_V2:
            case AudioFormat.ENCODING_AAC_ELD:
            case AudioFormat.ENCODING_AAC_XHE:
            case AudioFormat.ENCODING_AC4:
            case AudioFormat.ENCODING_E_AC3_JOC:
                return 28;
            case AudioFormat.ENCODING_OPUS:
                return 30;
            case AudioFormat.ENCODING_PCM_24BIT_PACKED:
            case AudioFormat.ENCODING_PCM_32BIT:
                return 31;
            // An unknown encoding gets Integer.MAX_VALUE, which no API level reaches, so a check
            // against the running level always fails.
            default:
                return Integer.MAX_VALUE;
        }
    }

    /** The output channel mask for a channel count, or 0 when there is none. */
    public static int channelMaskFor(int channelCount) {
        // Counts without a standard layout add one speaker to the nearest one below: 3 is stereo
        // plus front centre, 5 is quad plus front centre, and 7 is 5.1 plus back centre.
        switch (channelCount) {
            case 1:
                return AudioFormat.CHANNEL_OUT_MONO;
            case 2:
                return AudioFormat.CHANNEL_OUT_STEREO;
            case 3:
                return AudioFormat.CHANNEL_OUT_STEREO | AudioFormat.CHANNEL_OUT_FRONT_CENTER;
            case 4:
                return AudioFormat.CHANNEL_OUT_QUAD;
            case 5:
                return AudioFormat.CHANNEL_OUT_QUAD | AudioFormat.CHANNEL_OUT_FRONT_CENTER;
            case 6:
                return AudioFormat.CHANNEL_OUT_5POINT1;
            case 7:
                return AudioFormat.CHANNEL_OUT_5POINT1 | AudioFormat.CHANNEL_OUT_BACK_CENTER;
            case 8:
                return AudioFormat.CHANNEL_OUT_7POINT1_SURROUND;
            // A count of 0, a negative count or one above 8 gives 0, which sets no channel bit.
            default:
                return 0;
        }
    }
}
