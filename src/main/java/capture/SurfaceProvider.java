package capture;

/** Supplies the surfaces a view binder renders into. */
public interface SurfaceProvider {
}
