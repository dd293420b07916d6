package e0;

/** A request to close the surface output a. */
public final class SurfaceOutputEvent {

    public final u0.ProcessorOutput a;

    public SurfaceOutputEvent(u0.ProcessorOutput output) {
        this.a = output;
    }
}
