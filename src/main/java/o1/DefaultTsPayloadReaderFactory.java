package o1;

import java.util.List;

/** A transport-stream payload reader factory: its flags and closed-caption formats. */
public final class DefaultTsPayloadReaderFactory {

    public final int flags;
    public final List<?> closedCaptionFormats;

    public DefaultTsPayloadReaderFactory(int flags, List<?> closedCaptionFormats) {
        this.flags = flags;
        this.closedCaptionFormats = closedCaptionFormats;
    }
}
