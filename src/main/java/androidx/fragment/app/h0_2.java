package androidx.fragment.app;

/** A fragment-state error: a fragment broke its lifecycle contract. */
public final class h0_2 extends RuntimeException {

    public final int kind;

    public h0_2(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
