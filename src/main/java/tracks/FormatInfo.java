package tracks;

/** A selected format. */
public class FormatInfo {
}
