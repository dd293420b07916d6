package app.tasks;

/** Owns the background task that is running, or null. */
public final class TaskOwner {

    public BackgroundTask task;
}
