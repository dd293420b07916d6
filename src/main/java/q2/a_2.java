package q2;

/** A renderer; V is its track type. */
public class a_2 {

    public final int V;

    public a_2(int trackType) {
        this.V = trackType;
    }
}
