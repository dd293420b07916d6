package e0;

/** A request to close the surface output a. */
public final class SurfaceOutputEvent {

    public final u0.k_2 a;

    public SurfaceOutputEvent(u0.k_2 output) {
        this.a = output;
    }
}
