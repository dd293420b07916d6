package component;

import androidx.lifecycle.LifecycleObserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import observers.Observer;

/**
 * A lifecycle's observers and state (0 initialized, 1 created, 2 started, 3 resumed). An added
 * observer is brought up to the current state at once; removing an unknown one changes nothing.
 */
public final class Registry {
    public final List<Object> observers = new CopyOnWriteArrayList<>();

    public int state;

    public void addObserver(LifecycleObserver observer) {
        observers.add(observer);
        for (int reached = 1; reached <= state; reached++) {
            observer.onStateChanged(reached);
        }
    }

    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    public void unregister(Observer observer) {
        observers.remove(observer);
    }

    public void moveTo(int newState) {
        state = newState;
        for (Object observer : observers) {
            if (observer instanceof LifecycleObserver) {
                ((LifecycleObserver) observer).onStateChanged(newState);
            }
        }
    }
}
