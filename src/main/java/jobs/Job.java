package jobs;

import java.util.concurrent.CancellationException;

import nb.CancellableJob;

/** A job (nb.CancellableJob) under the name its callers cancel it by. */
public interface Job extends CancellableJob {
    default void cancel(CancellationException cause) {
        b(cause);
    }
}
