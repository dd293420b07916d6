/*
 * Converts a CSS colour string to a packed ARGB int, and throws IllegalArgumentException when the
 * string matches no accepted form.
 */
package media;

import android.graphics.Color;

import util.AsciiCase;

public final class ColorParser {

    /**
     * A CSS colour as ARGB: "#rgb", "#rrggbb", "#rrggbbaa", "rgb(r,g,b)", "rgba(r,g,b,a)" or a
     * colour name. The alpha of rgba() is a fraction of 1 when alphaAsFloat, else 0 to 255.
     */
    public static int parseCssColor(String value, boolean alphaAsFloat) {
        // Spaces are removed and the text is lower-cased first, so "RGB( 1, 2, 3 )" matches the
        // rgb( form.
        String color = AsciiCase.toLowerCase(value.replace(" ", ""));
        if (color.startsWith("#")) {
            String hex = color.substring(1);
            if (hex.length() == 3) {
                // Three digits are doubled, so "#abc" becomes "aabbcc".
                hex = new StringBuilder().append(hex.charAt(0)).append(hex.charAt(0)).append(hex.charAt(1))
                        .append(hex.charAt(1)).append(hex.charAt(2)).append(hex.charAt(2)).toString();
            }
            if (hex.length() == 6) {
                return 0xFF000000 | (int) Long.parseLong(hex, 16);
            }
            if (hex.length() == 8) {
                int rgba = (int) Long.parseLong(hex, 16);
                // CSS puts alpha last but ARGB puts it first, so 0x11223344 becomes 0x44112233.
                return (rgba >>> 8) | (rgba << 24);
            }
            throw new IllegalArgumentException("Invalid color: " + value);
        }
        boolean hasAlpha = color.startsWith("rgba(");
        if ((hasAlpha || color.startsWith("rgb(")) && color.endsWith(")")) {
            String[] parts = color.substring(color.indexOf('(') + 1, color.length() - 1).split(",");
            if (parts.length != (hasAlpha ? 4 : 3)) {
                throw new IllegalArgumentException("Invalid color: " + value);
            }
            // With alphaAsFloat, "0.5" gives (int) 127.5, which is 127.
            int alpha = !hasAlpha ? 255 : alphaAsFloat ? (int) (255 * Float.parseFloat(parts[3])) : Integer.parseInt(parts[3]);
            return Color.argb(alpha, Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        }
        // Any other text, including colour names, goes to Color.parseColor, which throws
        // IllegalArgumentException when it cannot read the text.
        return Color.parseColor(color);
    }
}
