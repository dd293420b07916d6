/*
 * Wraps a kotlinx-coroutines Job behind the CancellableJob interface.
 */
package nb;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/** The job of a launched coroutine. */
public class LaunchedJob implements CancellableJob {

    public final Job job;

    public LaunchedJob(Job job) {
        this.job = job;
    }

    @Override
    public void b(CancellationException cause) {
        // The cause is passed on as given, so a null cause leaves the reason to the Job.
        job.cancel(cause);
    }
}
