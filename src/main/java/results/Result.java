package results;

/** A finished result, handed to a ResultHandler. */
public final class Result {

    public final Object value;

    public Result(Object value) {
        this.value = value;
    }
}
