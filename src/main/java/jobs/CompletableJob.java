package jobs;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.JobKt;

/** A coroutine job that code outside coroutines completes or cancels. */
public final class CompletableJob implements Job {
    public final kotlinx.coroutines.CompletableJob job = JobKt.Job(null);

    @Override
    public void cancel(CancellationException cause) {
        job.cancel(cause);
    }
}
