package runtime;

public final class Failures {

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwUnexpectedValue() {
        throw new IllegalStateException("Unexpected value");
    }
}
