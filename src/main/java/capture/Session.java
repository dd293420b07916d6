package capture;

import android.os.HandlerThread;

import app.streaming.tasks.StreamTask;

import concurrent.Completer;
import concurrent.FutureHolder;

import core.LazyValue;

import java.util.concurrent.Executor;

import util.ReleaseState;

/** A processing session: its frame queue, processing job and render resource, its thread and executor. */
public final class Session {
    public final ReleaseState releaseState;

    public final HandlerThread handlerThread;

    public final Executor executor;

    public Session(LazyValue resource, HandlerThread handlerThread, Executor executor) {
        this.releaseState = new ReleaseState(resource);
        this.handlerThread = handlerThread;
        this.executor = executor;
    }

    /** Releases the session; the future completes when it is done. */
    public FutureHolder.Result release() {
        FutureHolder holder = new FutureHolder();
        new StreamTask(6, this, new Completer(holder.future)).run();
        return holder.future;
    }
}
