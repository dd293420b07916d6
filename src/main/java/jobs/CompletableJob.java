package jobs;

import kotlinx.coroutines.JobKt;

import nb.s1_2;

/** A coroutine job that code outside coroutines completes or cancels. */
public final class CompletableJob extends s1_2 implements Job {
    public CompletableJob() {
        super(JobKt.Job(null));
    }
}
