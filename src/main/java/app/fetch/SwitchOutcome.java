package app.fetch;

/** The result of a provider switch: the loaded value and the session, both null when there is none. */
public final class SwitchOutcome {

    public final Object value;
    public final ProviderSession session;

    public SwitchOutcome(Object value, ProviderSession session) {
        this.value = value;
        this.session = session;
    }
}
