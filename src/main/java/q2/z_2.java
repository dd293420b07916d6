package q2;

/** The player's listener for its renderers' events; a is the player. */
public final class z_2 {

    public final d0_2 a;

    public z_2(d0_2 player) {
        this.a = player;
    }
}
