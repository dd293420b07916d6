package util;

import android.os.ConditionVariable;

/** The gate a thread waiting for the AudioManager blocks on. */
public final class AudioHolder {
    private final ConditionVariable ready = new ConditionVariable();

    public void onAudioManagerReady() {
        ready.open();
    }

    public void block() {
        ready.block();
    }
}
