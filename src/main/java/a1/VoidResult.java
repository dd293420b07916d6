package a1;

/** The value that work on a Void input completes with. */
public final class VoidResult {

    public static final Object INSTANCE = new VoidResult();

    private VoidResult() {
    }
}
