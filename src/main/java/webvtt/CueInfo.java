package webvtt;

/** A cue's styled text and its times in microseconds. */
public final class CueInfo {
    public final CharSequence text;
    public final long startTime;
    public final long endTime;

    public CueInfo(CharSequence text, long startTime, long endTime) {
        this.text = text;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
