package y0;

/** A capture result: the result it is based on (baseResult, or null), its tagBundle and its timestamp. */
public class CameraCaptureResult {

    public final Object baseResult;
    public final k0.TagBundle tagBundle;
    public final long timestamp;

    public CameraCaptureResult(Object a, k0.TagBundle b, long c) {
        this.baseResult = a;
        this.tagBundle = b;
        this.timestamp = c;
    }
}
