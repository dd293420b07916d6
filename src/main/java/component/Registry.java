package component;

import androidx.lifecycle.e0_2;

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

    public void addObserver(e0_2 observer) {
        observers.add(observer);
        for (int reached = 1; reached <= state; reached++) {
            observer.onStateChanged(reached);
        }
    }

    public void removeObserver(e0_2 observer) {
        observers.remove(observer);
    }

    public void unregister(Observer observer) {
        observers.remove(observer);
    }

    public void moveTo(int newState) {
        state = newState;
        for (Object observer : observers) {
            if (observer instanceof e0_2) {
                ((e0_2) observer).onStateChanged(newState);
            }
        }
    }
}
