package listenable;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A future that runs each listener on its executor once it is done. */
public interface ListenableTask extends Future<Object> {
    void addListener(Executor executor, Runnable listener);
}
