package core;

import u0.DefaultSurfaceProcessor;

/** A surface processor node: it owns its processor. */
public final class NodeHolder {
    public final DefaultSurfaceProcessor node;

    public NodeHolder(DefaultSurfaceProcessor node) {
        this.node = node;
    }
}
