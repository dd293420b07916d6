package surface;

/** A downstream output surface of a processor node; the same output as u0.ProcessorOutput. */
public interface SurfaceOutput extends u0.ProcessorOutput {
}
