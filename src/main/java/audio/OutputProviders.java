package audio;

/** Provides the sink's audio output; DEFAULT plays through an AudioTrack. */
public final class OutputProviders {
    public static final OutputProviders DEFAULT = new OutputProviders();
}
