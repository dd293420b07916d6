package nb;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/** The job of a launched coroutine. */
public class LaunchedJob implements CancellableJob {

    public final Job a;

    public LaunchedJob(Job job) {
        this.a = job;
    }

    @Override
    public void b(CancellationException cause) {
        a.cancel(cause);
    }
}
