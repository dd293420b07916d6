package app.sources;

import app.camera.QuirkProvider;
import app.characteristics.CameraInfo;
import app.quirks.QuirkRegistry;

/** One camera's data: its characteristics (null when unknown) and stream configurations. */
public class SourceHolder {

    public final CameraInfo characteristics;
    public final StreamConfig streamConfig;
    private QuirkRegistry quirks;

    public SourceHolder(CameraInfo characteristics, StreamConfig streamConfig) {
        this.characteristics = characteristics;
        this.streamConfig = streamConfig;
    }

    /** The camera's quirks, found on first use. */
    public synchronized QuirkRegistry getQuirks() {
        if (quirks == null) quirks = (QuirkRegistry) new QuirkProvider(15, this).get();
        return quirks;
    }
}
