package player;

/** A change of the player's playback state, handed to its listeners. */
public final class PlayerUpdate {
    public final int playbackState;

    public final boolean playWhenReady;

    public PlayerUpdate(int playbackState, boolean playWhenReady) {
        this.playbackState = playbackState;
        this.playWhenReady = playWhenReady;
    }
}
