package audio;

/** What the audio output can play. */
public final class AudioCapabilities {
}
