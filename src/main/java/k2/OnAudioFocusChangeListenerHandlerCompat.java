/*
 * Forwards each audio-focus change to the wrapped listener b on the handler's thread instead of on
 * the thread the platform calls on.
 */
package k2;

import android.media.AudioManager;
import android.os.Handler;

import app.camera.TaskRunnable;

/** Audio-focus listener that hands each change on to b on the handler's thread. */
public final class OnAudioFocusChangeListenerHandlerCompat implements AudioManager.OnAudioFocusChangeListener {

    public final Handler handler;
    public final AudioManager.OnAudioFocusChangeListener b;

    public OnAudioFocusChangeListenerHandlerCompat(AudioManager.OnAudioFocusChangeListener listener, Handler handler) {
        this.handler = handler;
        this.b = listener;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // The focus value travels inside the posted task, so changes reach b in the order they
        // were posted.
        handler.post(new TaskRunnable(focusChange, 1, this));
    }
}
