package processing;

import java.util.ArrayDeque;
import java.util.Collection;

/** The frames of a session: the current one, how many were taken and those waiting. */
public final class SessionState {
    public volatile boolean active = true;

    public final Object lock = new Object();

    public Object current;

    public int count;

    public final Collection pending = new ArrayDeque();
}
