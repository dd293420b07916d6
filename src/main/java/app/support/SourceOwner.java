/*
 * Holds one camera source in a final field set at construction.
 */
package app.support;

import app.device.CameraSource;

/** Owns a camera source. */
public final class SourceOwner {

    public final CameraSource source;

    public SourceOwner(CameraSource source) {
        this.source = source;
    }
}
