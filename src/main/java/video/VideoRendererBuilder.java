/*
 * Public mutable settings that VideoRenderer's constructor reads. Only context is fixed, and the
 * rest keep Java defaults (null, 0, false) until assigned.
 */
package video;

import android.content.Context;
import android.os.Handler;

import playback.AnalyticsContext;
import support.ContextHelper;

/** The settings of a video renderer; it is built once. */
public final class VideoRendererBuilder {
    public final Context context;
    public ContextHelper codecHelper;
    public long joiningTimeMs;
    public Handler handler;
    public AnalyticsContext listener;
    public int maxDroppedFrames;
    public boolean built;

    public VideoRendererBuilder(Context context) {
        this.context = context;
    }
}
