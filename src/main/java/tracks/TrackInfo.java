package tracks;

/** A media period, as the source of a track event. */
public interface TrackInfo {
}
