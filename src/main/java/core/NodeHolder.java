package core;

import u0.c_2;

/** A surface processor node: it owns its processor. */
public final class NodeHolder {
    public final c_2 node;

    public NodeHolder(c_2 node) {
        this.node = node;
    }
}
