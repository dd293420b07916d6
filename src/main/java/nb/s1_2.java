/*
 * Adapts a kotlinx-coroutines Job to l1, so callers can cancel it without using the Job type.
 */
package nb;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/** The job of a launched coroutine. */
public class s1_2 implements l1 {

    public final Job a;

    public s1_2(Job job) {
        this.a = job;
    }

    @Override
    public void b(CancellationException cause) {
        a.cancel(cause);
    }
}
