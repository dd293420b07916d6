package p9;

/** A warning; its text is a. */
public class Warning {

    public final String a;

    public Warning(String a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return a;
    }
}
