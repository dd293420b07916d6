package component;

import app.streaming.tasks.StreamTask;

import concurrent.Completer;
import concurrent.FutureHolder;

import java.util.Collection;
import java.util.HashSet;

/** A resource shared by owners; its future completes when the last owner leaves. */
public final class ResourceHolder {
    public final Object lock = new Object();

    public final Collection owners = new HashSet();

    public Completer completer;

    public Object future;

    /** Adds an owner; the first owner after none gets a fresh future. */
    public FutureHolder.Result attach(Owner owner) {
        synchronized (lock) {
            if (completer == null) {
                FutureHolder holder = new FutureHolder();
                completer = new Completer(holder.future);
                future = holder.future;
            }
            owners.add(owner);
            return (FutureHolder.Result) future;
        }
    }

    public void detach(Owner owner) {
        new StreamTask(17, this, owner).run();
    }
}
