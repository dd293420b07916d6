package e0;

/** Hands transformation info to a listener; kind 0 is the only kind. */
public final class TransformationInfoNotifier implements Runnable {

    public final ForwardingCameraListener a;
    public final TransformationInfo b;
    public final int c;

    public TransformationInfoNotifier(ForwardingCameraListener listener, TransformationInfo info, int kind) {
        this.a = listener;
        this.b = info;
        this.c = kind;
    }

    @Override
    public void run() {
        a.a(b);
    }
}
