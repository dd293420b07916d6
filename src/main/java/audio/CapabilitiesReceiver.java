/*
 * Copies a capabilities builder's context, capabilities and both providers into final fields once,
 * so later reassignments of the builder's fields are not seen.
 */
package audio;

import android.content.Context;

import helpers.AudioCapabilitiesBuilder;

/** The sink's audio capabilities and providers, as its builder set them. */
public final class CapabilitiesReceiver {
    public final Context context;
    public final AudioCapabilities capabilities;
    public final Object offloadProvider;
    public final OutputProviders outputProvider;

    public CapabilitiesReceiver(AudioCapabilitiesBuilder builder) {
        // The builder's context is cast, so it must be a Context or null, or ClassCastException is
        // thrown.
        this.context = (Context) builder.context;
        this.capabilities = builder.capabilities;
        this.offloadProvider = builder.offloadProvider;
        this.outputProvider = builder.outputProvider;
    }
}
