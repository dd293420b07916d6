package q2;

/** A media source of the playlist and its current timeline b. */
public final class b0_2 {

    public j2.u0_2 b;

    public b0_2(j2.u0_2 timeline) {
        this.b = timeline;
    }
}
