package mediacommon;

import android.media.AudioAttributes;

/** Audio attributes: usage, content type and flags; by default media of unknown content. */
public final class AudioAttrs {
    public int usage = AudioAttributes.USAGE_MEDIA;
    public int contentType = AudioAttributes.CONTENT_TYPE_UNKNOWN;
    public int flags;

    public AudioAttributes getPlatformAttributes() {
        return new AudioAttributes.Builder().setUsage(usage).setContentType(contentType).setFlags(flags).build();
    }
}
