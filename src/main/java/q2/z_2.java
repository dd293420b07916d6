package q2;

/** Links a listener to its player a. */
public final class z_2 {

    public final d0_2 a;

    public z_2(d0_2 player) {
        this.a = player;
    }
}
