package app.streaming.tasks;

import java.util.LinkedHashMap;
import java.util.Map;

/** Registered entries by key; changed under lock. */
public final class ListenerRegistry {
    public final Object lock = new Object();

    public final Map entries = new LinkedHashMap();
}
