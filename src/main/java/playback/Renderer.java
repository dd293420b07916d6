package playback;

/**
 * A media track renderer: the player keeps its renderers in one array, in the order they were built.
 */
public interface Renderer {
}
