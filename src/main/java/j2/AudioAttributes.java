package j2;

/** Audio attributes: usage, content type and flags. */
public final class AudioAttributes {

    public final int a;
    public final int b;
    public final int c;

    public AudioAttributes(int usage, int contentType, int flags) {
        this.a = usage;
        this.b = contentType;
        this.c = flags;
    }
}
