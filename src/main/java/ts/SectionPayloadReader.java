package ts;

import extractors.ExtractorOutput;
import media.ByteParser;
import media.TimestampAdjuster;

/** Reads the payload of complete PSI sections. */
public interface SectionPayloadReader {

    void onTracksLoaded(TimestampAdjuster timestampAdjuster, ExtractorOutput output, TrackIdGenerator idGenerator);

    void parsePackets(ByteParser sectionData);
}
