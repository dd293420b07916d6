package jobs;

import kotlinx.coroutines.JobKt;

import nb.LaunchedJob;

/** A coroutine job that code outside coroutines completes or cancels. */
public final class CompletableJob extends LaunchedJob implements Job {
    public CompletableJob() {
        super(JobKt.Job(null));
    }
}
