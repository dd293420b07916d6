package s2;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;

import java.util.HashSet;

/** The codecs registered for loudness control; W is a LoudnessCodecController (API 35) or null. */
public final class LoudnessCodecRegistry {
    public final Object W;
    public final HashSet<MediaCodec> U = new HashSet<>();

    public LoudnessCodecRegistry(Object controller) {
        this.W = controller;
    }

    /** Unregisters a codec. */
    public void n(MediaCodec codec) {
        if (U.remove(codec) && W != null) {
            ((LoudnessCodecController) W).removeMediaCodec(codec);
        }
    }
}
