package util;

import core.LazyValue;

import java.util.concurrent.atomic.AtomicBoolean;

import processing.DeviceInfoHolder;
import processing.SessionState;

/** What a session releases once: frame queue, processor and the lazily made render resource. */
public final class ReleaseState {
    public final Object released = new AtomicBoolean();

    public final Object frameQueue = new SessionState();

    public final Object processor = new DeviceInfoHolder();

    public final Object resource;

    public ReleaseState(LazyValue resource) {
        this.resource = resource;
    }
}
