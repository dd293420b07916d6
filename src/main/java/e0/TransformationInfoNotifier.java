/*
 * Runnable that, when run on whatever executor it is posted to, passes the stored transformation
 * info to the listener.
 */
package e0;

/** Hands transformation info to a listener; kind 0 is the only kind. */
public final class TransformationInfoNotifier implements Runnable {

    public final ForwardingCameraListener listener;
    public final TransformationInfo transformationInfo;
    public final int kind;

    public TransformationInfoNotifier(ForwardingCameraListener listener, TransformationInfo info, int kind) {
        this.listener = listener;
        this.transformationInfo = info;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The listener casts its first field to a DefaultSurfaceProcessor and sets that
        // processor's transformationInfo.
        listener.onTransformationInfoUpdate(transformationInfo);
    }
}
