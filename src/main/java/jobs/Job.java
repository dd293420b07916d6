package jobs;

import java.util.concurrent.CancellationException;

import nb.l1;

/** A job (nb.l1) under the name its callers cancel it by. */
public interface Job extends l1 {
    default void cancel(CancellationException cause) {
        b(cause);
    }
}
