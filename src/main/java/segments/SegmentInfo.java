package segments;

/** One track group. */
public class SegmentInfo {
}
