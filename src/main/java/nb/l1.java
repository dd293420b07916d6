package nb;

import java.util.concurrent.CancellationException;

/** A job. */
public interface l1 {

    /** Cancels the job; a null cause means a default cancellation. */
    void b(CancellationException cause);
}
