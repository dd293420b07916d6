/*
 * Selects behaviour by an int kind fixed at construction, serving both a list-producing function
 * and an extractor factory, and bundles static helpers that build a message and throw. apply_2
 * turns its argument into an immutable list, and b() returns a one-element array holding a freshly
 * built extractor chosen by kind. The static helpers read no instance state, and only warn returns
 * normally.
 */
package app.providers;

import android.util.Log;

import androidx.fragment.app.SuperNotCalledException;

import java.io.IOException;

import m2.TsTimestampAdjuster;

import o3.ExtractorsFactory;

import r8.ImmutableList;
import r8.ImmutableListConstant;
import r8.RegularImmutableList;

import v4.TsExtractor;
import v4.y_2;

import w2.ThreadBoundPlayer;

/**
 * Выбирает поведение по значению {@code kind}; также содержит вспомогательные методы для выброса исключений.
 * */
public final class SwitchableProvider implements q8.Function, ExtractorsFactory {
    /**
     * Final, so an instance always takes the same branch: apply_2 splits 0 from every other value,
     * while b() splits 1 and 3 through 8 from everything else.
     */
    public final int kind;

    public SwitchableProvider(int kind) {
        this.kind = kind;
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwIOException(String message) throws IOException {
        throw new IOException(message);
    }

    /**
     * The message is the five parts joined with no separators; for example "Index ", 5, " out of
     * ", 3, "" gives "Index 5 out of 3".
     */
    public static void throwIndexOutOfBounds(String prefix, int first, Object middle, int second, Object suffix) {
        throw new IndexOutOfBoundsException(new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString());
    }

    public static void throwRuntimeWithPeriod(String prefix, Object value) {
        // For example "Bad value: " and 7 give the message "Bad value: 7.", with the period always
        // appended.
        String message = new StringBuilder(prefix).append(value).append(".").toString();
        throw new RuntimeException(message);
    }

    public static void throwFragmentError(String prefix, Object first, Object second) {
        throw new SuperNotCalledException(new StringBuilder(prefix).append(first).append(second).toString(), 0);
    }

    public static void throwIllegalStateWithMarker(String prefix, Object first, Object second, Object third) {
        // Joins the four parts with no separators and appends '!', so "a", 1, "b", 2 gives
        // "a1b2!".
        String message = new StringBuilder(prefix).append(first).append(second).append(third).append('!').toString();
        throw new IllegalStateException(message.toString());
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Logs a warning; unlike the helpers above, it never throws. */
    public static void warn(String message) {
        Log.w("SwitchableProvider", message);
    }

    public static void throwIllegalArgumentWithDetails(String prefix, Object first, Object second) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    @Override // q8.Function
    public final Object apply_2(Object runnable) {
        // A kind of 0 needs an h3.CollectionHolder argument and any other kind a ThreadBoundPlayer. Any other argument type
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ImmutableList.o(((h3.CollectionHolder) runnable).items);
            default:
                // Every kind other than 0 lands here, including kinds that b() treats specially.
                ThreadBoundPlayer source = (ThreadBoundPlayer) runnable;
                source.w();
                return ImmutableList.k(r8.Iterables.u(source.C0.b, new a1.Checks(27)));
        }
    }

    @Override // o3.ExtractorsFactory
    public final o3.StreamExtractor[] b() {
        // Kinds 0, 2 and any value outside 1 to 8 fall to the default branch; each call builds new
        // instances, so no extractor is shared between calls.
        switch (this.kind) {
            case 1:
                return new o3.StreamExtractor[]{new t3.c_2()};
            case 3:
                return new o3.StreamExtractor[]{new u3.b_2()};
            case 4:
                return new o3.StreamExtractor[]{new v4.a_2()};
            case 5:
                return new o3.StreamExtractor[]{new v4.c_2()};
            case 6:
                return new o3.StreamExtractor[]{new v4.d_2(0)};
            case 7:
                return new o3.StreamExtractor[]{new y_2()};
            case 8:
                // The adjuster starts at 0L and belongs only to the TsExtractor built on the next
                // lines.
                TsTimestampAdjuster timestampSource = new TsTimestampAdjuster(0L);
                ImmutableListConstant listConstant = ImmutableList.V;
                return new o3.StreamExtractor[]{new TsExtractor(1, 1, l4.SubtitleParserFactory.M, timestampSource, new o1.DefaultTsPayloadReaderFactory(0, RegularImmutableList.Y))};
            default:
                return new o3.StreamExtractor[]{new w4.d_2()};
        }
    }
}
