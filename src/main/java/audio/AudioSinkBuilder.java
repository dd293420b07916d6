package audio;

import android.content.Context;

import app.dispatch.Dispatcher;

/**
 * The settings of an audio sink; it is built once. The offload provider is a kind-15 Dispatcher,
 * so this class joins the build with Dispatcher.
 */
public final class AudioSinkBuilder {
    public final Context context;
    public boolean built;
    // The processor chain: first all processors, second the trimming stage, third the speed stage.
    public ValueTriple processorChain;
    public CapabilitiesReceiver capabilitiesReceiver;
    public Dispatcher offloadProvider;
    public OutputProviders outputProvider;
    public AudioCapabilities capabilities;

    public AudioSinkBuilder(Context context) {
        this.context = context;
    }
}
