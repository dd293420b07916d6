package o1;

import java.util.List;

/** A transport-stream payload reader factory: its flags and closed-caption formats. */
public final class h_2 {

    public final int flags;
    public final List<?> closedCaptionFormats;

    public h_2(int flags, List<?> closedCaptionFormats) {
        this.flags = flags;
        this.closedCaptionFormats = closedCaptionFormats;
    }
}
