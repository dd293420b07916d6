package rendering;

/** A session's crypto config. */
public class RenderTarget {
}
