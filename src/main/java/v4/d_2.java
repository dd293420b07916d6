package v4;

/** A media extractor built with its flags. */
public final class d_2 implements o3.StreamExtractor {

    public final int flags;

    public d_2(int flags) {
        this.flags = flags;
    }
}
