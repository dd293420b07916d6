package s2;

/** The audio sink; h watches the audio capabilities of its route, or is null. */
public final class AudioSink {

    public p.AudioCapabilitiesReceiver h;
}
