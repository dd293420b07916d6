package subtitles;

import media.CueConsumer;

public interface SubtitleParser {

    void parseWebVtt(byte[] data, int offset, int length, OutputOptions options, CueConsumer output);

    /** How the parser's cues replace earlier ones; 1 merges them. */
    int getVersion();
}
