package mediacommon;

/** A media format; -1 and null mean unset. */
public final class Format {
    public String sampleMimeType;
    public String codecs;
    public int sampleRate = -1;
    public int channelCount = -1;
}
