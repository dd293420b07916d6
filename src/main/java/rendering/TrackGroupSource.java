package rendering;

/** The error a failed session holds. */
public class TrackGroupSource extends Exception {
}
