package h7;

import java.util.Arrays;
import java.util.Objects;

/** A transport context: the backend a events go to, its extras b (or null) and priority c. */
public class b_2 {

    public final String a;
    public final byte[] b;
    public final int c;

    public b_2(String a, byte[] b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof b_2)) {
            return false;
        }
        b_2 that = (b_2) other;
        return a.equals(that.a) && Arrays.equals(b, that.b) && c == that.c;
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, Arrays.hashCode(b), c);
    }

    @Override
    public String toString() {
        return "TransportContext(" + a + ", " + c + ")";
    }
}
