package resources;

import java.util.concurrent.atomic.AtomicReference;

import render.RenderContext;

/** A render resource that is closed once; its owner keeps the render context. */
public final class ScopedResource {
    public final Object lock = new Object();

    public boolean closed;

    public final Owner owner = new Owner();

    public static final class Owner {
        public final AtomicReference<RenderContext> context = new AtomicReference<>();
    }

    public ScopedResource(RenderContext context) {
        owner.context.set(context);
    }
}
