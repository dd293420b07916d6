/*
 * Stores the five values given to its constructor in final fields and adds no behaviour of its
 * own. The fields are public, so other code reads them directly, and none can change after
 * construction.
 */
package v4;

/** A transport-stream extractor: its mode, flags, subtitle parsers, timestamp adjuster and payload readers. */
public final class TsExtractor implements o3.StreamExtractor {

    public final int mode;
    public final int flags;
    public final l4.SubtitleParserFactory subtitleParsers;
    public final m2.TsTimestampAdjuster timestampAdjuster;
    public final o1.DefaultTsPayloadReaderFactory payloadReaders;

    public TsExtractor(int mode, int flags, l4.SubtitleParserFactory subtitleParsers, m2.TsTimestampAdjuster timestampAdjuster, o1.DefaultTsPayloadReaderFactory payloadReaders) {
        this.mode = mode;
        this.flags = flags;
        this.subtitleParsers = subtitleParsers;
        this.timestampAdjuster = timestampAdjuster;
        this.payloadReaders = payloadReaders;
    }
}
