package capture;

/** The view side of a preview: renders into the surfaces of the provider bound last. */
public final class ViewBinder {
    public SurfaceProvider provider;

    public void bind(SurfaceProvider provider) {
        this.provider = provider;
    }
}
