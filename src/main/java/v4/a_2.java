package v4;

/** A media extractor. */
public final class a_2 implements o3.StreamExtractor {
}
