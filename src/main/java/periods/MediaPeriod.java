package periods;

import tracks.MergedStream;
import tracks.TrackInfo;

/** A child period; trackGroups is set once it is prepared. */
public class MediaPeriod implements TrackInfo {
    public MergedStream trackGroups;

    public void checkPrepared() {
        if (trackGroups == null) {
            throw new IllegalStateException("Period is not prepared");
        }
    }
}
