/*
 * Looks up the system AudioManager through a context's AUDIO_SERVICE on each call, caching
 * nothing.
 */
package audioproc;

import android.content.Context;
import android.media.AudioManager;

public final class AudioManagers {

    public static AudioManager get(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
