package audio;

import android.content.Context;
import android.os.Handler;

import handlers.HandlerHolder;
import playback.AnalyticsContext;
import playback.Renderer;
import support.ContextHelper;

/**
 * The codec-based audio renderer: it plays through its sink and reports sink errors through its
 * event dispatcher, whose handler and listener come from the player.
 */
public final class AudioSinkHolder implements Renderer {
    public final Context context;
    public final ContextHelper codecHelper;
    public final HandlerHolder handlerHolder;
    // The AudioSink that plays the decoded audio.
    public final Object sink;

    public AudioSinkHolder(Context context, ContextHelper codecHelper, Handler handler, AnalyticsContext listener, Object sink) {
        this.context = context;
        this.codecHelper = codecHelper;
        this.handlerHolder = new HandlerHolder(handler, listener);
        this.sink = sink;
    }
}
