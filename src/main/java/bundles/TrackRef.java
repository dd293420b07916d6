package bundles;

/** A reference to a track. */
public class TrackRef {
}
