package streams;

/** A stream's source. */
public class StreamSource {
}
