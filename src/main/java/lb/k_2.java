package lb;

import kotlin.text.StringsKt;

/** String helpers. */
public final class k_2 {

    /** Pads s at its start with pad up to length; a longer s is returned as it is. */
    public static String i(String s, int length, char pad) {
        return StringsKt.padStart(s, length, pad);
    }
}
