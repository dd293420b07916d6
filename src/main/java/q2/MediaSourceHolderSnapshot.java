package q2;

/** A media source of the playlist and its current timeline b. */
public final class MediaSourceHolderSnapshot {

    public j2.u0_2 b;

    public MediaSourceHolderSnapshot(j2.u0_2 timeline) {
        this.b = timeline;
    }
}
