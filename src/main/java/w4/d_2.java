package w4;

/** A media extractor. */
public final class d_2 implements o3.StreamExtractor {
}
