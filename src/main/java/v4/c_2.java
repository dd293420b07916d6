package v4;

/** A media extractor. */
public final class c_2 implements o3.StreamExtractor {
}
