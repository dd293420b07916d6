package q2;

/** Links a listener to its player a. */
public final class ComponentListener {

    public final ExoPlayerImpl a;

    public ComponentListener(ExoPlayerImpl player) {
        this.a = player;
    }
}
