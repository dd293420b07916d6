package e0;

/** A request to close surfaceOutput. */
public final class SurfaceOutputEvent {

    public final u0.ProcessorOutput surfaceOutput;

    public SurfaceOutputEvent(u0.ProcessorOutput output) {
        this.surfaceOutput = output;
    }
}
