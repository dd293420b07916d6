/*
 * Collects the results of a list of input futures into one list future whose outcome lives in a
 * delegate built by FutureFactory around a CompatImpl holding this object. The constructor gives
 * each input an IndexedCallback carrying its position, and registers a ReleaseInputsTask to run
 * when the delegate completes. With no inputs it finishes at once with an empty list. Cancelling
 * cancels every input and then the delegate, and the untimed get first waits on the inputs in
 * order before reading the delegate.
 */
package app.futures;

import androidx.lifecycle.ReleaseInputsTask;

import concurrent.FutureHolder;

import common.FutureFactory;
import common.DirectExecutor;

import listenable.ListenableTask;

import support.IndexedCallback;

import concurrent.Completer;

import executor.CallbackExecutor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

/** Combines the results of several futures into one list, kept in their order. */
public final class CombinedListFuture  implements ListenableTask {

    public final FutureHolder delegate;
    /**
     * Inputs in result order; public and not final, so cancel and get check it for null before
     * iterating.
     */
    public ArrayList futures;
    public final AtomicInteger remaining;
    /**
     * In get, true makes a failed input end the wait over the inputs; false makes it wait on that
     * same input again.
     */
    public final boolean propagateFailure;
    public ArrayList values;
    /**
     * Stored by CompatImpl.setResult, which refuses a second assignment; the empty-input path
     * completes the result through it.
     */
    public Completer completer;

    public CombinedListFuture(ArrayList selected,
                              boolean inherit, CallbackExecutor states) {

        this.futures = selected;
        this.values = new ArrayList(futures.size());

        this.propagateFailure = inherit;
        this.remaining = new AtomicInteger(futures.size());

        delegate = FutureFactory.getFuture(new CompatImpl(0, this));

        // Runs on the calling thread as soon as the delegate completes, whether by success,
        // failure or cancellation.
        final ReleaseInputsTask listener = new ReleaseInputsTask(9, this);
        addListener(DirectExecutor.instance(), listener);

        if(futures.isEmpty()) {
            // Completes with a copy of the still-empty values list, so an empty input list yields
            // an empty result and no input callbacks are registered.
            completer.set(new ArrayList(values));
            return;
        }
        {
            // one slot per input, filled as each one completes
            for (int i = 0; i < futures.size(); ++i) {
                // The capacity given when values was built makes no elements; these nulls make its
                // size equal the input count, so every position up to size - 1 exists before any
                // callback runs.
                values.add(null);
            }
        }

        for(int i = 0; i < selected.size(); ++i) {
            final ListenableTask task = (ListenableTask) selected.get(i);
            // Each input's callback runs on states and carries i, keeping the result order tied to
            // the input order rather than to completion order.
            task.addListener(states,
                    new IndexedCallback(this, i, task));
        }
    }
    @Override
    public final void addListener(final Executor o0, final Runnable c1) {
        delegate.future.addListener(o0, c1);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Inputs are cancelled before the delegate, so they are asked to stop even when the
        // delegate is already done and its own cancel has no effect.
        final ArrayList specialFutures = this.futures;
        if(specialFutures != null) {
            final Iterator specialFuture = specialFutures.iterator();
            while (specialFuture.hasNext()) {
                ((ListenableTask)specialFuture.next()).cancel(mayInterruptIfRunning);
            }
        }
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final boolean isDone() {
        return delegate.future.isDone();
    }

    @Override
    public final boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public final Object get() {
        try {
            final ArrayList specialFutures = this.futures;
            if(specialFutures != null && !isDone()) {
                final Iterator specialFuture = specialFutures.iterator();
                waiting:
                while (specialFuture.hasNext()) {
                    ListenableTask future1 = ((ListenableTask)specialFuture.next());
                    // The loop repeats until this input reports done; errors and interrupts escape
                    // at once, and other failures are swallowed unless propagateFailure is set.
                    while(!future1.isDone()) {
                        try {
                            future1.get();
                        } catch (Error e) {
                            throw e;
                        } catch (InterruptedException e) {
                            throw e;
                        } catch(Throwable e) {
                            // a failed input ends the wait when failures propagate
                            if (propagateFailure) {
                                break waiting;
                            }
                        }
                    }
                }
            }
            final Object result = (List) delegate.future.get();
            return result;
        } catch (Throwable t) {
            // Anything thrown, checked or not, leaves unchanged through the undeclared rethrow.
            throw sneakyThrow(t);
        }
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        // Unlike get(), the timed form reads the delegate directly and does not wait on the inputs
        // first.
        return (List)this.delegate.future.get(timeout, unit);
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
