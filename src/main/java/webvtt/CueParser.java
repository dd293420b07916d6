/*
 * Turns one WebVTT cue into a CueInfo. parseCue reads the timing line and gathers the text lines,
 * and parseCueText strips tags and entities while keeping open elements on a stack. closeElement
 * adds the b, i or u span plus the element's matching styles, and applyStyles ranks styles by
 * score before setting their spans. The cue-wide styles are applied last, over the whole text.
 */
package webvtt;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import media.AudioLog;
import media.ByteParser;

/** Reads one WebVTT cue: its timing line, then its text lines up to a blank line. */
public final class CueParser {
    /**
     * Group 1 is the start time, group 2 the end time, and group 3 any settings after them, which
     * parseCue does not read.
     */
    public static final Pattern CUE_HEADER = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$");

    /** Returns null for a timing line whose times cannot be read; its text is skipped. */
    public static CueInfo parseCue(String id, Matcher header, ByteParser input, List styles) {
        long startTime;
        long endTime;
        try {
            startTime = parseTimestampUs(header.group(1));
            endTime = parseTimestampUs(header.group(2));
        } catch (NumberFormatException e) {
            AudioLog.warn("Skipping cue with bad header: " + header.group());
            // Marking the failure with -1 lets the loop below still consume the cue's text, so the
            // input ends up past this cue either way.
            startTime = endTime = -1;
        }
        StringBuilder text = new StringBuilder();
        String line = input.readLine(StandardCharsets.UTF_8);
        // TextUtils.isEmpty is true for both null and "", so the text ends at a blank line or at
        // the end of input.
        while (!TextUtils.isEmpty(line)) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(line.trim());
            line = input.readLine(StandardCharsets.UTF_8);
        }
        return startTime < 0 ? null : new CueInfo(parseCueText(id == null ? "" : id, text.toString(), styles), startTime, endTime);
    }

    /** "[hh:]mm:ss.ttt" in microseconds. */
    static long parseTimestampUs(String timestamp) {
        // "01:02.500" gives 1*60+2 = 62 seconds, which is 62000 ms, plus 500 = 62500 ms, returned
        // as 62500000 µs. A part that is not a number throws NumberFormatException, which parseCue
        // catches.
        String[] parts = timestamp.split("\\.", 2);
        long value = 0;
        for (String part : parts[0].split(":")) {
            value = value * 60 + Long.parseLong(part);
        }
        value *= 1000;
        if (parts.length == 2) {
            value += Long.parseLong(parts[1]);
        }
        return value * 1000;
    }

    /** The text without its tags and entities; tags b, i, u and the matching styles become spans. */
    static Spanned parseCueText(String id, String markup, List styles) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        // Each entry is {name, classes, annotation, start offset in text}, and the top entry is
        // the innermost open element.
        ArrayDeque<Object[]> open = new ArrayDeque<>();
        int i = 0;
        while (i < markup.length()) {
            char c = markup.charAt(i);
            if (c == '<') {
                int end = markup.indexOf('>', i);
                String tag = markup.substring(i + 1, end < 0 ? markup.length() : end);
                i = end < 0 ? markup.length() : end + 1;
                if (tag.startsWith("/")) {
                    String name = tag.substring(1).trim();
                    // Elements left open inside the closed one are closed with it.
                    if (open.stream().anyMatch(e -> name.equals(e[0]))) {
                        Object[] element;
                        do {
                            element = open.pop();
                            closeElement(element, text, styles);
                        } while (!name.equals(element[0]));
                    }
                } else if (!tag.isEmpty() && !Character.isDigit(tag.charAt(0))) {
                    // "<c.loud.red>" or "<v.loud Bob>": a name, its classes and an annotation.
                    int space = tag.indexOf(' ');
                    // "<v.loud Bob>" gives name "v", classes {"loud"} and annotation "Bob". A tag
                    // that is empty or starts with a digit, such as a timestamp, adds nothing.
                    String[] parts = (space < 0 ? tag : tag.substring(0, space)).split("\\.");
                    String voice = space < 0 ? "" : tag.substring(space + 1).trim();
                    Set classes = new HashSet(Arrays.asList(parts).subList(1, parts.length));
                    open.push(new Object[] {parts[0], classes, voice, text.length()});
                }
            } else if (c == '&') {
                // "&amp;" appends '&' and jumps past the ';'. An unknown or unterminated entity
                // appends only '&' and moves one character, so its remaining characters are copied
                // as plain text.
                int end = markup.indexOf(';', i);
                String entity = end < 0 ? "" : markup.substring(i + 1, end);
                int known = Arrays.asList("amp", "lt", "gt", "nbsp").indexOf(entity);
                text.append(known < 0 ? "&" : "&<>\u00A0".substring(known, known + 1));
                i = known < 0 ? i + 1 : end + 1;
            } else {
                text.append(c);
                i++;
            }
        }
        // Elements still open at the end are closed innermost first, and each of their spans
        // reaches the end of the text.
        while (!open.isEmpty()) {
            closeElement(open.pop(), text, styles);
        }
        // The cue as a whole is matched with the cue id and an empty tag, classes and voice. Only
        // styles that name no target, or name just this id, score here.
        applyStyles(styles, id, "", Collections.EMPTY_SET, "", text, 0);
        return text;
    }

    private static void closeElement(Object[] element, SpannableStringBuilder text, List styles) {
        String name = (String) element[0];
        int start = (Integer) element[3];
        if (name.equals("b")) {
            text.setSpan(new StyleSpan(Typeface.BOLD), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (name.equals("i")) {
            text.setSpan(new StyleSpan(Typeface.ITALIC), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (name.equals("u")) {
            text.setSpan(new UnderlineSpan(), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Elements are matched with an empty id, so a style naming an id never applies to an
        // element.
        applyStyles(styles, "", name, (Set) element[1], (String) element[2], text, start);
    }

    /** Applies the styles that match an element, the least specific first. */
    private static void applyStyles(List styles, String id, String tag, Set classes, String voice, SpannableStringBuilder text, int start) {
        ArrayList<CssStyle> matching = new ArrayList<>();
        ArrayList<Integer> scores = new ArrayList<>();
        for (Object item : styles) {
            int score = score((CssStyle) item, id, tag, classes, voice);
            if (score > 0) {
                int at = 0;
                // Inserting after every equal score keeps the list ascending and keeps ties in
                // list order: scores 4, 2, 4 give the order 2, 4, 4, with the first 4 before the
                // second.
                while (at < scores.size() && scores.get(at) <= score) {
                    at++;
                }
                matching.add(at, (CssStyle) item);
                scores.add(at, score);
            }
        }
        int end = text.length();
        for (CssStyle style : matching) {
            ArrayList spans = new ArrayList();
            if (style.hasFontColor) {
                spans.add(new ForegroundColorSpan(style.fontColor));
            }
            if (style.hasBackgroundColor) {
                spans.add(new BackgroundColorSpan(style.backgroundColor));
            }
            if (style.lineThrough == 1) {
                spans.add(new StrikethroughSpan());
            }
            if (style.underline == 1) {
                spans.add(new UnderlineSpan());
            }
            int typeface = (style.bold == 1 ? Typeface.BOLD : 0) | (style.italic == 1 ? Typeface.ITALIC : 0);
            if (typeface != 0) {
                spans.add(new StyleSpan(typeface));
            }
            if (style.fontFamily != null) {
                spans.add(new TypefaceSpan(style.fontFamily));
            }
            if (style.fontSizeUnit == 1) {
                spans.add(new AbsoluteSizeSpan((int) style.fontSize, true));
            } else if (style.fontSizeUnit == 2 || style.fontSizeUnit == 3) {
                // Unit 1 became an absolute size in dip above. Unit 2 uses the size as the
                // multiplier, and unit 3 divides a percentage by 100, so 150 becomes 1.5. Any
                // other unit adds no size span.
                spans.add(new RelativeSizeSpan(style.fontSizeUnit == 2 ? style.fontSize : style.fontSize / 100));
            }
            for (Object span : spans) {
                text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * 0 when the style does not target the element; otherwise higher for a more specific target.
     * A style that names no target applies to the whole cue only.
     */
    static int score(CssStyle style, String id, String tag, Set classes, String voice) {
        // An untargeted style scores 1 for the cue-wide call, whose tag is empty, and 0 for any
        // element.
        if (style.targetId.isEmpty() && style.targetTag.isEmpty() && style.targetClasses.isEmpty() && style.targetVoice.isEmpty()) {
            return tag.isEmpty() ? 1 : 0;
        }
        // Each named target must equal the element's, and the element must carry every target
        // class. An empty targetClasses always passes containsAll.
        if (!style.targetId.isEmpty() && !style.targetId.equals(id)
                || !style.targetTag.isEmpty() && !style.targetTag.equals(tag)
                || !style.targetVoice.isEmpty() && !style.targetVoice.equals(voice)
                || !classes.containsAll(style.targetClasses)) {
            return 0;
        }
        // A style for "c" with classes {"loud", "red"} scores 2 + 4*2 = 10. Naming an id adds
        // 0x40000000, so such a style sorts after the others and is applied later.
        return (style.targetId.isEmpty() ? 0 : 0x40000000) + (style.targetTag.isEmpty() ? 0 : 2)
                + (style.targetVoice.isEmpty() ? 0 : 4) + 4 * style.targetClasses.size();
    }
}
