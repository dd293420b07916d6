package m0;

/** Video stabilization modes. */
public enum StabilizationMode {
    OFF, PREVIEW, ON
}
