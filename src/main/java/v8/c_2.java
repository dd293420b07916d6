package v8;

import java.util.concurrent.CompletableFuture;

/** A b_2 that is completed by hand. */
public class c_2 extends CompletableFuture<Object> implements b_2 {
}
