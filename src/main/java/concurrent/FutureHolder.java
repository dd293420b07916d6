/*
 * A one-shot future. complete stores the value, failure or cancellation under the lock, opens the
 * latch and takes the queued listeners, then hands each to its executor after the lock is
 * released. Once it is done the listener list is null, and that marks the done state for any later
 * complete or addListener. The get methods block on the latch and then report the stored outcome,
 * while FutureHolder only passes cancel and isCancelled through to its Result.
 */
package concurrent;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import listenable.ListenableTask;

/** The future handed out for an AsyncOperation; its Completer resolves it. */
public final class FutureHolder {
    public final Result future = new Result();

    public boolean cancel(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }

    public boolean isCancelled() {
        return future.isCancelled();
    }

    /** Resolved once with a value, a failure or cancellation; listeners run when it is done. */
    public static final class Result implements ListenableTask {
        public Object tag;
        private final CountDownLatch latch = new CountDownLatch(1);
        private ArrayList<Object[]> listeners = new ArrayList<>();
        private Object value;
        private Throwable failure;
        private boolean cancelled;

        public boolean complete(Object value, Throwable failure, boolean cancelled) {
            ArrayList<Object[]> waiting;
            synchronized (this) {
                // A null list means an earlier completion won, so this call changes nothing and
                // returns false.
                if (listeners == null) {
                    return false;
                }
                this.value = value;
                this.failure = failure;
                this.cancelled = cancelled;
                waiting = listeners;
                listeners = null;
                // The fields are written before countDown, so a get that passes the latch reads
                // the final outcome.
                latch.countDown();
            }
            // Listeners are dispatched only after the lock is released, each on its own executor,
            // in the order added.
            for (Object[] entry : waiting) {
                ((Executor) entry[0]).execute((Runnable) entry[1]);
            }
            return true;
        }

        @Override
        public void addListener(Executor executor, Runnable listener) {
            synchronized (this) {
                // Before completion the executor and listener pair is queued; after it, the
                // listener runs at once on the given executor.
                if (listeners != null) {
                    listeners.add(new Object[] {executor, listener});
                    return;
                }
            }
            executor.execute(listener);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            // Cancelling is just a completion with the cancelled flag set; it returns false if the
            // future is already done.
            return complete(null, null, true);
        }

        @Override
        public boolean isCancelled() {
            // Checking isDone first means the flag is read only after the latch has opened.
            return isDone() && cancelled;
        }

        @Override
        public boolean isDone() {
            return latch.getCount() == 0;
        }

        @Override
        public Object get() throws InterruptedException {
            latch.await();
            return report();
        }

        /** A failure leaves as an undeclared ExecutionException. */
        @Override
        public Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
            // await returns false when the timeout elapses before completion.
            if (!latch.await(timeout, unit)) {
                throw new TimeoutException("Timed out waiting for " + this);
            }
            return report();
        }

        private Object report() {
            // Cancellation is checked first; cancel never stores a failure, so at most one of the
            // two applies.
            if (cancelled) {
                throw new CancellationException("Task was cancelled.");
            }
            if (failure != null) {
                // sneaky lets the checked ExecutionException leave a method that does not declare
                // it.
                throw FutureHolder.<RuntimeException>sneaky(new ExecutionException(failure));
            }
            return value;
        }

        @Override
        public String toString() {
            // The tag names the future, for instance in the timeout message; it reads "null" when
            // unset.
            return String.valueOf(tag);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
