package component;

/** Something that lives in a host. */
public final class Owner {
    public final Host host;

    public Owner(Host host) {
        this.host = host;
    }

    public Host getHost() {
        return host;
    }
}
