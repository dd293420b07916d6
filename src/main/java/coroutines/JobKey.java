package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

/** The coroutine context key of a job element. */
public final class JobKey implements CoroutineContext.Key<Job> {
    public static final JobKey KEY = new JobKey();
}
