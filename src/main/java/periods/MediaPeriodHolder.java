package periods;

import tracks.MergedStream;
import tracks.TrackInfo;

/** A period merged from child periods; trackGroups holds theirs once all are prepared. */
public class MediaPeriodHolder implements TrackInfo {
    public final MediaPeriod[] periods;
    public final Callback callback;
    public int pendingCount;
    public MergedStream trackGroups;

    public MediaPeriodHolder(Callback callback, MediaPeriod... periods) {
        this.callback = callback;
        this.periods = periods;
        this.pendingCount = periods.length;
    }

    /** Told when the merged period is prepared and when it asks to continue loading. */
    public interface Callback {
        void onPeriodPrepared(MediaPeriodHolder period);

        void dispatchTrack(TrackInfo source);
    }
}
