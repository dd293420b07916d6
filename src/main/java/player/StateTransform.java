package player;

import bb.UnaryFunction;

/** Makes a new state from the current one: a function of one argument (bb.UnaryFunction). */
public interface StateTransform extends UnaryFunction {
    default Object apply(Object state) {
        return a(state);
    }
}
