package l4;

/** A subtitle parser factory; M supports no format. */
public final class SubtitleParserFactory {

    public static final SubtitleParserFactory M = new SubtitleParserFactory();
}
