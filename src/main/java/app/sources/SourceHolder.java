package app.sources;

import app.characteristics.CameraInfo;

/** One camera's data: its characteristics (null when unknown) and stream configurations. */
public class SourceHolder {

    public final CameraInfo characteristics;
    public final StreamConfig streamConfig;

    public SourceHolder(CameraInfo characteristics, StreamConfig streamConfig) {
        this.characteristics = characteristics;
        this.streamConfig = streamConfig;
    }
}
