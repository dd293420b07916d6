package v8;

import java.util.concurrent.CompletableFuture;

/** A ListenableFuture that is completed by hand. */
public class SettableFuture extends CompletableFuture<Object> implements ListenableFuture {
}
