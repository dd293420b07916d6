package q2;

/** A playback-info update: e the new info, a the operations it acknowledges, c/d a position discontinuity and its reason. */
public final class PlaybackInfoUpdate {

    public final int a;
    public final boolean c;
    public final int d;
    public final Object e;

    public PlaybackInfoUpdate(PlaybackInfo info, int acknowledged, boolean discontinuity, int reason) {
        this.e = info;
        this.a = acknowledged;
        this.c = discontinuity;
        this.d = reason;
    }
}
