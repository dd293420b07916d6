/*
 * Pairs a producer's config with its owner in final fields set once at construction; neither is
 * checked for null.
 */
package bundles;

import androidx.lifecycle.a1_2;
import producers.ProducerConfig;

/** A producer's config and its owner. */
public final class ProducerBundle {
    public final ProducerConfig config;
    public final a1_2 owner;

    public ProducerBundle(ProducerConfig config, a1_2 owner) {
        this.config = config;
        this.owner = owner;
    }
}
