package q2;

/** A media source of the playlist and its current timeline b. */
public final class MediaSourceHolderSnapshot {

    public j2.Timeline b;

    public MediaSourceHolderSnapshot(j2.Timeline timeline) {
        this.b = timeline;
    }
}
