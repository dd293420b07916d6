package offload;

import audio.OffloadSupport;

public final class OffloadSupportBuilder {
    public boolean formatSupported;
    public boolean gaplessSupported;
    public boolean speedChangeSupported;

    /** Gapless playback and speed changes are only offloaded with the format itself. */
    public OffloadSupport build() {
        if (!formatSupported && (gaplessSupported || speedChangeSupported)) {
            throw new IllegalStateException("Gapless or speed change offload needs format offload");
        }
        return new OffloadSupport(formatSupported, gaplessSupported, speedChangeSupported);
    }
}
