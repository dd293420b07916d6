package v8;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A future that runs each listener on its executor once it is done. */
public interface b_2 extends Future<Object> {

    void addListener(Runnable listener, Executor executor);
}
