package p5;

/** Merged consumer. Kind 2: output b asked processor a to close it, so it is unregistered and closed. */
public final class SurfaceOutputCloseListener implements q1.Consumer {

    public final int kind;
    public final Object a;
    public final Object b;

    public SurfaceOutputCloseListener(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void accept(Object event) {
        u0.DefaultSurfaceProcessor processor = (u0.DefaultSurfaceProcessor) a;
        u0.ProcessorOutput output = (u0.ProcessorOutput) b;
        android.view.Surface surface = processor.b0.remove(output);
        if (surface != null) {
            processor.U.h(surface);
        }
        output.close();
    }
}
