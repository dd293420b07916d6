package webvtt;

import java.nio.charset.StandardCharsets;

import media.ByteParser;
import mediacommon.ParserException;

public final class HeaderValidator {

    /** Reads the first line, which must start with "WEBVTT"; otherwise the position is restored. */
    public static void validate(ByteParser parser) throws ParserException {
        int start = parser.position;
        String line = parser.readLine(StandardCharsets.UTF_8);
        if (line == null || !line.startsWith("WEBVTT")) {
            parser.setPosition(start);
            throw new ParserException("Expected WEBVTT. Got " + line);
        }
    }
}
