package ts;

/** Gives the tracks of a stream their ids. */
public interface TrackIdGenerator {
}
