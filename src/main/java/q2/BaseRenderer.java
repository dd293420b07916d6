package q2;

/** A renderer; V is its track type. */
public class BaseRenderer {

    public final int V;

    public BaseRenderer(int trackType) {
        this.V = trackType;
    }
}
