package k0;

import java.util.Collections;
import java.util.Map;

/** Tags attached to a capture, a; b has none. */
public class j2_2 {

    public static final j2_2 b = new j2_2(Collections.emptyMap());

    public final Map a;

    public j2_2(Map a) {
        this.a = a;
    }
}
