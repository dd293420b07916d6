package m0;

/** Video stabilization modes. */
public enum b_2 {
    OFF, PREVIEW, ON
}
