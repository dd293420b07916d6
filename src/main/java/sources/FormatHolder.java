package sources;

/** Holds a source's format. */
public class FormatHolder {
}
