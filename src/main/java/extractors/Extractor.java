package extractors;

/** A media container extractor. */
public interface Extractor {
}
