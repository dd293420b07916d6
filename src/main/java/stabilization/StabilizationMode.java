package stabilization;

/** The video stabilization a use-case set asks for. */
public enum StabilizationMode {
    UNSPECIFIED,
    OFF,
    ON,
    PREVIEW
}
