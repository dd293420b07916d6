package support;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import app.futures.CombinedListFuture;
import listenable.ListenableTask;

/** Runs when input number index of owner is done: puts its value in that slot. */
public final class IndexedCallback implements Runnable {
    public final CombinedListFuture owner;
    public final int index;
    public final ListenableTask input;

    public IndexedCallback(CombinedListFuture owner, int index, ListenableTask input) {
        this.owner = owner;
        this.index = index;
        this.input = input;
    }

    @Override
    public void run() {
        ArrayList values = owner.values;
        if (owner.isDone() || values == null) {
            return;
        }
        // A failed or cancelled input ends the result only with propagateFailure; otherwise its
        // slot stays null.
        try {
            values.set(index, input.get());
        } catch (CancellationException e) {
            if (owner.propagateFailure) {
                owner.cancel(false);
            }
        } catch (ExecutionException e) {
            if (owner.propagateFailure) {
                owner.completer.setException(e.getCause());
            }
        } catch (Throwable e) {
            if (owner.propagateFailure) {
                owner.completer.setException(e);
            }
        } finally {
            if (owner.remaining.decrementAndGet() == 0) {
                values = owner.values;
                if (values != null) {
                    owner.completer.set(new ArrayList(values));
                }
            }
        }
    }
}
