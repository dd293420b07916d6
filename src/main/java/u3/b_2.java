package u3;

/** A media extractor. */
public final class b_2 implements o3.StreamExtractor {
}
