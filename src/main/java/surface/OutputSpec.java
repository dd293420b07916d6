package surface;

/** An output of a surface processor node: target is a bit mask, 1 preview, 2 video capture, 4 image capture. */
public final class OutputSpec {

    public final int target;

    public OutputSpec(int target) {
        this.target = target;
    }
}
