package v8;

import java.util.concurrent.Future;

/** A future. */
public interface b_2 extends Future<Object> {
}
