package producers;

/** A producer's config. */
public class ProducerConfig {
}
