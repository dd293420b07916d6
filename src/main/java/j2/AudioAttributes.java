package j2;

/** Audio attributes: usage, content type and flags. */
public final class AudioAttributes {

    public final int usage;
    public final int contentType;
    public final int flags;

    public AudioAttributes(int usage, int contentType, int flags) {
        this.usage = usage;
        this.contentType = contentType;
        this.flags = flags;
    }
}
