package v8;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/** A b_2 that is completed by hand. */
public class c_2 extends CompletableFuture<Object> implements b_2 {

    @Override
    public void addListener(Runnable listener, Executor executor) {
        whenComplete((value, error) -> executor.execute(listener));
    }
}
