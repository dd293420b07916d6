package audio;

import android.content.Context;
import android.media.AudioManager;

import app.streaming.tasks.StreamTask;

import util.AudioHolder;

/** The system AudioManager, fetched once on a thread of its own while the caller waits. */
public final class AudioState {
    public static AudioManager audioManager;

    private AudioState() {
    }

    public static synchronized AudioManager getAudioManager(Context context) {
        if (audioManager == null) {
            AudioHolder holder = new AudioHolder();
            new Thread(new StreamTask(18, context.getApplicationContext(), holder)).start();
            holder.block();
        }
        return audioManager;
    }
}
