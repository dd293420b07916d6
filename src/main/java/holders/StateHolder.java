package holders;

import app.streaming.tasks.StreamTask;

import java.util.concurrent.Executor;

import player.StateTransform;

import util.Acceptor;
import util.HandlerWrapper;

/** A state changed on a background executor; each new state then goes to the listener on the handler's thread. */
public final class StateHolder {
    public Object state;

    public final Object handler;

    public final Executor background;

    public final Acceptor listener;

    public StateHolder(Object initialState, HandlerWrapper handler, Executor background, Acceptor listener) {
        this.state = initialState;
        this.handler = handler;
        this.background = background;
        this.listener = listener;
    }

    public void update(StateTransform transform) {
        background.execute(new StreamTask(20, this, transform));
    }
}
