package e0;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

import scanner.events.DispatchTask;

/**
 * A camera's request for a surface of resolution b. Listener l hears of each transformation info
 * on executor m; the provider of the surface hears on its own executor when the camera is done.
 */
public final class d2_2 {

    public final Object a = new Object();
    public final Size b;
    public j_2 k;
    public t1_2 l;
    public Executor m;
    public Surface n;
    public Executor o;
    public q1.a_2 p;

    public d2_2(Size resolution) {
        this.b = resolution;
    }

    /** Provides the surface; a second one is refused at once with code 3. */
    public void a(Surface surface, Executor executor, q1.a_2 listener) {
        synchronized (a) {
            if (n == null) {
                n = surface;
                o = executor;
                p = listener;
                return;
            }
        }
        executor.execute(new DispatchTask(8, listener, new c_2(3, surface)));
    }

    /** The camera is done with the provided surface: its provider gets code 0. */
    public void c() {
        DispatchTask done;
        Executor executor;
        synchronized (a) {
            done = new DispatchTask(8, p, new c_2(0, n));
            executor = o;
        }
        executor.execute(done);
    }

    /** Stores new transformation info and sends it to the listener, if one is set. */
    public void d(j_2 info) {
        t1_2 listener;
        Executor executor;
        synchronized (a) {
            k = info;
            listener = l;
            executor = m;
        }
        if (listener != null) {
            executor.execute(new y1(listener, info, 0));
        }
    }
}
