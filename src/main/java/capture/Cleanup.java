/*
 * Every call to release runs the action, so calling it twice runs it twice.
 */
package capture;

/** Runs its release action. */
public final class Cleanup {
    public final Runnable action;

    public Cleanup(Runnable action) {
        this.action = action;
    }

    public void release() {
        action.run();
    }
}
