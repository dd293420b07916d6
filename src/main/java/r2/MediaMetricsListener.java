package r2;

import android.content.Context;
import android.media.metrics.MediaMetricsManager;
import android.media.metrics.PlaybackSession;

/** Reports playback to the platform's media metrics through its own playback session d. */
public final class MediaMetricsListener {

    public final PlaybackSession d;

    public MediaMetricsListener(Context context) {
        this.d = context.getSystemService(MediaMetricsManager.class).createPlaybackSession();
    }
}
