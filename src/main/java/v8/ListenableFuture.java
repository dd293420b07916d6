package v8;

import java.util.concurrent.Future;

/** A future. */
public interface ListenableFuture extends Future<Object> {
}
