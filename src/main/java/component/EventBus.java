package component;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import util.Acceptor;

/** Hands each posted event to every subscriber, in order of subscription. */
public final class EventBus {
    public final List<Acceptor> subscribers = new CopyOnWriteArrayList<>();

    public void post(Object event) {
        for (Acceptor subscriber : subscribers) {
            subscriber.accept(event);
        }
    }
}
