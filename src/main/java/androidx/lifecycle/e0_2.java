package androidx.lifecycle;

/** A lifecycle observer: told each state its lifecycle reaches. */
public abstract class e0_2 {
    public abstract void onStateChanged(int state);
}
