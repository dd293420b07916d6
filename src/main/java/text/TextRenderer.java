package text;

import android.os.Handler;
import android.os.Looper;

import playback.AnalyticsContext;
import playback.Renderer;

/** The subtitle track renderer; its cues go to the output on the output looper. */
public final class TextRenderer implements Renderer {
    public final AnalyticsContext output;
    public final Handler outputHandler;

    public TextRenderer(AnalyticsContext output, Looper outputLooper) {
        this.output = output;
        this.outputHandler = outputLooper == null ? null : new Handler(outputLooper);
    }
}
