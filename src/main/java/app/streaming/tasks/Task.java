package app.streaming.tasks;

import surface.SurfaceOutput;

/** A runnable on one target; kind 27 closes a surface output its processor could not take. */
public final class Task implements Runnable {

    public final int kind;
    public final Object target;

    public Task(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 27:
                ((SurfaceOutput) target).close();
                break;
        }
    }
}
