package androidx.lifecycle;

/** A lifecycle observer: told each state its lifecycle reaches. */
public abstract class LifecycleObserver {
    public abstract void onStateChanged(int state);
}
