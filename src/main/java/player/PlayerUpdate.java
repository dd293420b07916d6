package player;

/** A change of the player's playback state, handed to its listeners. */
public final class PlayerUpdate {
}
