package audio;

import android.content.Context;

import helpers.AudioCapabilitiesBuilder;

/** Follows the audio capabilities for the sink, starting from its builder's. */
public final class CapabilitiesReceiver {
    public final Context context;
    public final AudioCapabilities capabilities;
    public final Object offloadProvider;
    public final OutputProviders outputProvider;

    public CapabilitiesReceiver(AudioCapabilitiesBuilder builder) {
        this.context = (Context) builder.context;
        this.capabilities = builder.capabilities;
        this.offloadProvider = builder.offloadProvider;
        this.outputProvider = builder.outputProvider;
    }
}
