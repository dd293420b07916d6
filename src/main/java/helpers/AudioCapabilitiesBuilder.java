package helpers;

import android.content.Context;

import audio.AudioCapabilities;
import audio.OutputProviders;

/** The settings of a capabilities receiver; without a context it keeps the given capabilities. */
public final class AudioCapabilitiesBuilder {
    public final Object context;
    public AudioCapabilities capabilities;
    public Object offloadProvider;
    public OutputProviders outputProvider;

    public AudioCapabilitiesBuilder(Context context) {
        this.context = context;
    }
}
