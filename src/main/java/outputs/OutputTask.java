package outputs;

import scanner.events.DispatchTask;

/**
 * A task of a surface processor's thread. Kind 5 hands an output to a two-input processor just as
 * DispatchTask's kind 24 does for a one-input processor: the output's surface is registered with
 * the processor and recorded for the output.
 */
public final class OutputTask implements Runnable {
    public final int kind;
    public final Object processor;
    public final Object output;

    public OutputTask(int kind, Object processor, Object output) {
        this.kind = kind;
        this.processor = processor;
        this.output = output;
    }

    @Override
    public void run() {
        if (kind == 5) {
            new DispatchTask(24, processor, output).run();
        }
    }
}
