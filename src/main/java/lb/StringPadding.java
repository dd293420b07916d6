package lb;

import kotlin.text.StringsKt;

/** String helpers. */
public final class StringPadding {

    /** Pads s at its start with pad up to length; a longer s is returned as it is. */
    public static String i(String s, int length, char pad) {
        return StringsKt.padStart(s, length, pad);
    }

    /** Pads s at its end with spaces up to length; a longer s is returned as it is. */
    public static String h(int length, String s) {
        return StringsKt.padEnd(s, length, ' ');
    }
}
