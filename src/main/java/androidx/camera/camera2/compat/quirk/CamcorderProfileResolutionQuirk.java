package androidx.camera.camera2.compat.quirk;

import app.sources.StreamConfig;

/** The legacy camera records only at the sizes it can stream. */
public final class CamcorderProfileResolutionQuirk {

    public final StreamConfig a;

    public CamcorderProfileResolutionQuirk(StreamConfig streamConfig) {
        this.a = streamConfig;
    }
}
