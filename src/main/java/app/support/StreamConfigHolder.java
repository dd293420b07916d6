package app.support;

import app.characteristics.CameraInfo;

/** Holds the characteristics that a camera's stream configurations are read from. */
public final class StreamConfigHolder {

    public final CameraInfo characteristics;

    public StreamConfigHolder(CameraInfo characteristics) {
        this.characteristics = characteristics;
    }
}
