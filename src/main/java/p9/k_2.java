package p9;

/** A warning; its text is a. */
public class k_2 {

    public final String a;

    public k_2(String a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return a;
    }
}
