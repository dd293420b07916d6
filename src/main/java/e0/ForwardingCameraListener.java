package e0;

/**
 * Merged listener. Kind 7: the processor first renders the input of request second with new transformation info.
 * Kind 4 (onImageAvailable): an image is ready; listener second hears of it from reader first.
 */
public final class ForwardingCameraListener implements k0.OnImageAvailableListener {

    public final int kind;
    public final Object first;
    public final Object second;

    public ForwardingCameraListener(int kind, Object a, Object b) {
        this.kind = kind;
        this.first = a;
        this.second = b;
    }

    public void onTransformationInfoUpdate(TransformationInfo info) {
        ((u0.DefaultSurfaceProcessor) first).transformationInfo = info;
    }

    @Override
    public void onImageAvailable(k0.ImageReaderProxy reader) {
        ((k0.OnImageAvailableListener) second).onImageAvailable((k0.ImageReaderProxy) first);
    }
}
