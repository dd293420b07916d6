package y0;

/** A capture result: a the result it is based on (or null), b its tags, c its timestamp. */
public class CameraCaptureResult {

    public final Object a;
    public final k0.TagBundle b;
    public final long c;

    public CameraCaptureResult(Object a, k0.TagBundle b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
