package playback;

/**
 * The player's listener: the renderers hand their events to it, the audio renderer its sink errors.
 */
public interface AnalyticsContext {

    void onAudioSinkError(Exception error);
}
