package b2;

/** Merged holder of three values; Y is cleared when the holder is released. */
public final class TripleHolder {

    public final Object W;
    public final Object X;
    public volatile Object Y;

    public TripleHolder(Object W, Object X, Object Y) {
        this.W = W;
        this.X = X;
        this.Y = Y;
    }
}
