package v4;

/** A media extractor. */
public final class y_2 implements o3.StreamExtractor {
}
