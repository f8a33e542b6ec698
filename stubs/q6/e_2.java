// Stand-in for kotlin.text.StringsKt under R8's minified name (StringsKt__StringsKt part).
package q6;

import java.util.List;
import kotlin.text.StringsKt;

public final class e_2 {
    public static List A0(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static List B0(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /**
     * The delimiter is fixed to '.' here, whereas the library's substringAfterLast takes it as an
     * argument.
     */
    public static String E0(String text, String missingDelimiterValue) {
        return StringsKt.substringAfterLast(text, '.', missingDelimiterValue);
    }

    public static String F0(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /**
     * The delimiter is likewise fixed to '.' here, unlike the library's substringBeforeLast.
     */
    public static String H0(String text, String missingDelimiterValue) {
        return StringsKt.substringBeforeLast(text, '.', missingDelimiterValue);
    }

    public static String I0(String text, int n) {
        return StringsKt.take(text, n);
    }

    public static CharSequence J0(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String L0(String text, char c) {
        return StringsKt.trimEnd(text, new char[] {c});
    }

    public static boolean p0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static int s0(CharSequence text, char c, int startIndex, int mask) {
        return StringsKt.indexOf(text, c, (mask & 1) != 0 ? 0 : startIndex, false);
    }

    public static String y0(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }
}
