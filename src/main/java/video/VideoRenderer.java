/*
 * Copies a builder's settings into final fields once, at construction, so later changes to the
 * builder do not reach a renderer that is already made.
 */
package video;

import android.content.Context;

import handlers.HandlerHolder;
import playback.Renderer;
import support.ContextHelper;

/** The video track renderer, set up from its builder. */
public final class VideoRenderer implements Renderer {
    public final Context context;
    public final ContextHelper codecHelper;
    public final long joiningTimeMs;
    public final int maxDroppedFrames;
    public final HandlerHolder handlerHolder;

    public VideoRenderer(VideoRendererBuilder builder) {
        this.context = builder.context;
        this.codecHelper = builder.codecHelper;
        this.joiningTimeMs = builder.joiningTimeMs;
        this.maxDroppedFrames = builder.maxDroppedFrames;
        // The handler and listener are paired into one HandlerHolder rather than kept as separate
        // fields.
        this.handlerHolder = new HandlerHolder(builder.handler, builder.listener);
    }
}
