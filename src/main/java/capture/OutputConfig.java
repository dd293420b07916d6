package capture;

/** An output's configuration. */
public final class OutputConfig {
}
