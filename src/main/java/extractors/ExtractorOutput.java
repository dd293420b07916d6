package extractors;

/** Receives an extractor's tracks. */
public interface ExtractorOutput {
}
