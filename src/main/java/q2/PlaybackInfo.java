package q2;

/** Playback info: timeline a, playing period b, its requested start position d and current position s (ms). */
public final class PlaybackInfo {

    public final j2.Timeline a;
    public final g3.MediaPeriodId b;
    public final long d;
    public final long s;

    public PlaybackInfo(j2.Timeline timeline, g3.MediaPeriodId periodId, long requestedPosition, long position) {
        this.a = timeline;
        this.b = periodId;
        this.d = requestedPosition;
        this.s = position;
    }
}
