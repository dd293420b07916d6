package androidx.fragment.app;

/** A fragment-state error: a fragment broke its lifecycle contract. */
public final class SuperNotCalledException extends RuntimeException {

    public final int kind;

    public SuperNotCalledException(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
