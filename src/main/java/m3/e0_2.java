package m3;

/** Dispatches a renderer's events to listener b. */
public final class e0_2 {

    public final q2.z_2 b;

    public e0_2(q2.z_2 listener) {
        this.b = listener;
    }
}
