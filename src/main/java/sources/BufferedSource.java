package sources;

/** Hands out its format holder. */
public interface BufferedSource {
    FormatHolder getFormat();
}
