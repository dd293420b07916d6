package u0;

import android.view.Surface;

import java.util.concurrent.Executor;

/** A surface output of the processor. */
public interface ProcessorOutput {

    /** Returns the output's surface; listener hears on executor when the output asks to be closed. */
    Surface b(Executor executor, q1.Consumer listener);

    void close();
}
