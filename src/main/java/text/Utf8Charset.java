/*
 * One shared UTF-8 charset for text encoding and decoding.
 */
package text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Utf8Charset {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
}
