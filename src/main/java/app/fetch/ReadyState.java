package app.fetch;

/** The loaded state of a provider session, with the loaded value. */
public final class ReadyState {

    public final Object value;

    public ReadyState(Object value) {
        this.value = value;
    }
}
