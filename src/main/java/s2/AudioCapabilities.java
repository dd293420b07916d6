package s2;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;

import java.util.Arrays;
import java.util.TreeSet;

/** Audio capabilities of a route: the encodings it plays (sorted) and its most channels. */
public final class AudioCapabilities {

    public final int[] supportedEncodings;
    public final int maxChannelCount;

    public AudioCapabilities(int[] encodings, int maxChannelCount) {
        this.supportedEncodings = encodings;
        this.maxChannelCount = maxChannelCount;
    }

    /** The capabilities of the routed device; a Bluetooth route plays stereo PCM only. */
    public static AudioCapabilities c(Context context, j2.AudioAttributes attributes, AudioDeviceInfo device) {
        int type = device.getType();
        if (type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP || type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
            return new AudioCapabilities(new int[] {AudioFormat.ENCODING_PCM_16BIT}, 2);
        }
        TreeSet<Integer> encodings = new TreeSet<>();
        encodings.add(AudioFormat.ENCODING_PCM_16BIT);
        for (int encoding : device.getEncodings()) {
            encodings.add(encoding);
        }
        int channels = 2;
        for (int count : device.getChannelCounts()) {
            channels = Math.max(channels, count);
        }
        return new AudioCapabilities(encodings.stream().mapToInt(Integer::intValue).toArray(), channels);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AudioCapabilities && Arrays.equals(supportedEncodings, ((AudioCapabilities) other).supportedEncodings) && maxChannelCount == ((AudioCapabilities) other).maxChannelCount;
    }

    @Override
    public int hashCode() {
        return 31 * Arrays.hashCode(supportedEncodings) + maxChannelCount;
    }
}
