/*
 * Wraps one camera source in a final field set at construction.
 */
package app.wrappers;

import app.device.CameraSource;

/** Wraps a camera source. */
public final class SourceWrapper {

    public final CameraSource source;

    public SourceWrapper(CameraSource source) {
        this.source = source;
    }
}
