/*
 * A consumer that ignores the event it accepts. It takes processorOutput's surface out of
 * surfaceProcessor's registry, unregisters that surface from the processor, and closes
 * processorOutput.
 */
package p5;

/** Merged consumer. Kind 2: processorOutput asked surfaceProcessor to close it, so it is unregistered and closed. */
public final class SurfaceOutputCloseListener implements q1.Consumer {

    public final int kind;
    public final Object surfaceProcessor;
    public final Object processorOutput;

    public SurfaceOutputCloseListener(int kind, Object a, Object b) {
        this.kind = kind;
        this.surfaceProcessor = a;
        this.processorOutput = b;
    }

    @Override
    public void accept(Object event) {
        // Both constructor objects are cast here, so passing other types fails on the first
        // accept.
        u0.DefaultSurfaceProcessor processor = (u0.DefaultSurfaceProcessor) surfaceProcessor;
        u0.ProcessorOutput output = (u0.ProcessorOutput) processorOutput;
        // A null result means the output had no registered surface, so nothing is unregistered,
        // but the output is still closed.
        android.view.Surface surface = processor.b0.remove(output);
        if (surface != null) {
            processor.U.unregisterOutputSurface(surface);
        }
        output.close();
    }
}
