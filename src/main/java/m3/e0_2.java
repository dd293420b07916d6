package m3;

/** Renderer event dispatcher; b leads to the player. */
public final class e0_2 {

    public final q2.ComponentListener b;

    public e0_2(q2.ComponentListener listener) {
        this.b = listener;
    }
}
