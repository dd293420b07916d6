/*
 * Scans CSS bytes held in a ByteParser by moving its position. parseNextToken first skips
 * whitespace and comments, then reads an identifier or a single character. The two patterns match
 * voice selectors and font sizes.
 */
package webvtt;

import java.util.regex.Pattern;

import media.ByteParser;

/** Tokens of the CSS in a WebVTT STYLE block. */
public final class CssParser {
    public static final Pattern VOICE_NAME = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
    /**
     * Group 1 is the number and group 2 the unit: "1.5em" gives "1.5" and "em", ".5px" also
     * matches, and "5.em" does not.
     */
    public static final Pattern FONT_SIZE = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");
    public final ByteParser buffer = new ByteParser();
    public final StringBuilder builder = new StringBuilder();

    public static void skipWhitespaceAndComments(ByteParser input) {
        byte[] data = input.data;
        while (input.position < input.limit) {
            char c = (char) data[input.position];
            if (c == ' ' || c == '\t' || c == '\r' || c == '\n' || c == '\f') {
                input.position++;
            } else if (c == '/' && input.position + 1 < input.limit && data[input.position + 1] == '*') {
                // An unclosed comment runs to the limit.
                int end = input.position + 2;
                while (end + 1 < input.limit && !(data[end] == '*' && data[end + 1] == '/')) {
                    end++;
                }
                input.position = Math.min(input.limit, end + 2);
            } else {
                return;
            }
        }
    }

    /** The next identifier, or else the next single character; null at the limit. */
    public static String parseNextToken(ByteParser input, StringBuilder builder) {
        skipWhitespaceAndComments(input);
        if (input.bytesLeft() == 0) {
            return null;
        }
        String identifier = parseIdentifier(input, builder);
        // An empty identifier means the byte at the position is outside the identifier set, so
        // that byte is consumed alone; "{color" yields "{" first.
        return identifier.isEmpty() ? String.valueOf((char) input.readUnsignedByte()) : identifier;
    }

    /** Letters, digits and "#-._" from the position on; possibly "". */
    public static String parseIdentifier(ByteParser input, StringBuilder builder) {
        builder.setLength(0);
        while (input.position < input.limit) {
            char c = (char) input.data[input.position];
            if (!(c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c >= '0' && c <= '9' || "#-._".indexOf(c) >= 0)) {
                break;
            }
            builder.append(c);
            input.position++;
        }
        return builder.toString();
    }
}
