package surface;

/** A downstream output surface of a processor node; the same output as u0.k_2. */
public interface SurfaceOutput extends u0.k_2 {
}
