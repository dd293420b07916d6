package tracks;

import java.util.List;

/** Told of a period's track events and of a playlist's tracks. */
public interface TrackProvider {
    /** The source asks to continue loading. */
    void dispatchTrack(TrackInfo source);

    void onTracksChanged(List list);

    void onPrepared(List variants, List map, List segments);
}
