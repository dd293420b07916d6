package audio;

/** What the audio output can play; the receiver follows it as devices change. */
public final class AudioCapabilities {
}
