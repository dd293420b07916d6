/*
 * Holds one ListenerRegistry, made with the group and never replaced.
 */
package component;

import app.streaming.tasks.ListenerRegistry;

public final class ListenerGroup {
    public final ListenerRegistry registry = new ListenerRegistry();
}
