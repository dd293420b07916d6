package o3;

/** Builds the media extractors to try on a stream. */
public interface ExtractorsFactory {

    StreamExtractor[] b();
}
