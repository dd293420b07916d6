package encoding;

/** The name of a payload's encoding, such as "proto". */
public final class Encoding {
    public final String name;

    public Encoding(String name) {
        name.getClass();
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Encoding && name.equals(((Encoding) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
