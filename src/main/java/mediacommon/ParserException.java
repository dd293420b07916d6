package mediacommon;

import java.io.IOException;

/** Media data that does not follow its format. */
public class ParserException extends IOException {

    public ParserException(String message) {
        super(message);
    }
}
