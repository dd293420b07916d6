package e0;

/**
 * Merged listener. Kind 7: the processor a renders the input of request b with new transformation info.
 * Kind 4: an image is ready; listener b hears of it from reader a.
 */
public final class ForwardingCameraListener implements k0.OnImageAvailableListener {

    public final int kind;
    public final Object a;
    public final Object b;

    public ForwardingCameraListener(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    public void a(TransformationInfo info) {
        ((u0.DefaultSurfaceProcessor) a).Z = info;
    }

    @Override
    public void a(k0.ImageReaderProxy reader) {
        ((k0.OnImageAvailableListener) b).a((k0.ImageReaderProxy) a);
    }
}
