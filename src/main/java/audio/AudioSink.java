/*
 * Assembles the sink from its builder at construction: the processor chain is unpacked from the
 * builder's three-value holder by role, and the offload provider, output provider and capabilities
 * receiver are copied over as references.
 */
package audio;

import audioproc.AudioProcessor;
import audioproc.SonicProcessor;

import app.dispatch.Dispatcher;

/** The audio output sink: its processors, offload provider, output and capabilities receiver. */
public final class AudioSink {
    public final AudioProcessor[] processors;
    public final TrimmingProcessor trimming;
    public final SonicProcessor sonic;
    public final Dispatcher offloadProvider;
    public final OutputProviders outputProvider;
    public final CapabilitiesReceiver capabilitiesReceiver;

    public AudioSink(AudioSinkBuilder builder) {
        // The casts below need the chain to hold an AudioProcessor[] first, a TrimmingProcessor
        // second and a SonicProcessor third; a null chain throws NullPointerException.
        ValueTriple chain = builder.processorChain;
        this.processors = (AudioProcessor[]) chain.first;
        this.trimming = (TrimmingProcessor) chain.second;
        this.sonic = (SonicProcessor) chain.third;
        this.offloadProvider = builder.offloadProvider;
        this.outputProvider = builder.outputProvider;
        this.capabilitiesReceiver = builder.capabilitiesReceiver;
    }
}
