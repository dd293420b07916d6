package metadataoutput;

import android.os.Handler;
import android.os.Looper;

import playback.AnalyticsContext;
import playback.Renderer;

/** The metadata track renderer; its metadata goes to the output on the output looper. */
public final class MetadataRenderer implements Renderer {
    public final AnalyticsContext output;
    public final Handler outputHandler;

    public MetadataRenderer(AnalyticsContext output, Looper outputLooper) {
        this.output = output;
        this.outputHandler = outputLooper == null ? null : new Handler(outputLooper);
    }
}
