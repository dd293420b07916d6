package coroutines;

/** The parent job whose child a job node tracks. */
public interface ParentJob {
}
