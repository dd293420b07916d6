package capture;

/** An output's configuration: the surface it goes to. */
public final class OutputConfig {
    public final Object surface;

    public OutputConfig(Object surface) {
        this.surface = surface;
    }
}
