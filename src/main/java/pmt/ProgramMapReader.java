package pmt;

import extractors.ExtractorOutput;
import media.ByteParser;
import media.TimestampAdjuster;
import ts.SectionPayloadReader;
import ts.TrackIdGenerator;
import ts.TsExtractor;

/** Reads the program map of one program: the type of each elementary stream it lists. */
public final class ProgramMapReader implements SectionPayloadReader {
    public final TsExtractor extractor;
    public final int pid;

    public ProgramMapReader(TsExtractor extractor, int pid) {
        this.extractor = extractor;
        this.pid = pid;
    }

    @Override
    public void onTracksLoaded(TimestampAdjuster timestampAdjuster, ExtractorOutput output, TrackIdGenerator idGenerator) {}

    /** A section with table id 2; outside HLS the reader removes itself once its map is read. */
    @Override
    public void parsePackets(ByteParser section) {
        if (section.readUnsignedByte() != 2) {
            return;
        }
        section.skipBytes(9);
        int programInfoLength = section.readUnsignedShort() & 0xFFF;
        section.skipBytes(programInfoLength);
        while (section.bytesLeft() >= 5) {
            int streamType = section.readUnsignedByte();
            int elementaryPid = section.readUnsignedShort() & 0x1FFF;
            int infoLength = section.readUnsignedShort() & 0xFFF;
            section.skipBytes(Math.min(infoLength, section.bytesLeft()));
            extractor.streamTypes.put(elementaryPid, streamType);
        }
        extractor.remainingPmtCount--;
        if (extractor.mode != 2) {
            extractor.readers.remove(pid);
        }
    }
}
