package p9;

/** A warning; its text is message. */
public class Warning {

    public final String message;

    public Warning(String a) {
        this.message = a;
    }

    @Override
    public String toString() {
        return message;
    }
}
