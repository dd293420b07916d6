package o3;

/** A media extractor, the element type of an extractors factory's array: an extractors.Extractor. */
public interface StreamExtractor extends extractors.Extractor {
}
