package app.sources;

import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

/** A camera's stream configurations; the map may be missing. */
public final class StreamConfig {

    public final StreamConfigurationMap map;

    public StreamConfig(StreamConfigurationMap map) {
        this.map = map;
    }

    /** The output sizes for an image format, or null when there is no map. */
    public Size[] getOutputSizes(int format) {
        return map != null ? map.getOutputSizes(format) : null;
    }
}
