package player;

import bb.l_2;

/** Makes a new state from the current one: a function of one argument (bb.l_2). */
public interface StateTransform extends l_2 {
    default Object apply(Object state) {
        return a(state);
    }
}
