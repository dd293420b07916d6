package nb;

import java.util.concurrent.CancellationException;

/** A job. */
public interface CancellableJob {

    /** Cancels the job; a null cause means a default cancellation. */
    void b(CancellationException cause);
}
