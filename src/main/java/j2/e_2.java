package j2;

/** Audio attributes: usage, content type and flags. */
public final class e_2 {

    public final int a;
    public final int b;
    public final int c;

    public e_2(int usage, int contentType, int flags) {
        this.a = usage;
        this.b = contentType;
        this.c = flags;
    }
}
