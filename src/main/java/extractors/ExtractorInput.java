package extractors;

/** Input that an extractor reads and peeks at; the length is that of the whole input. */
public interface ExtractorInput {

    long getPosition();

    long getLength();

    void peekFully(byte[] target, int offset, int length);
}
