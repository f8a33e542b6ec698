// Stand-in for androidx.compose.ui.text.TextRange (Compose): plain values, nothing is drawn.
package textlayout;

/**
 * There is no toString here; Compose prints TextRange(start, end).
 */
public class TextSpan {
    public final long packed;

    public TextSpan(long packed) {
        this.packed = packed;
    }

    public static boolean sameRange(long a, long b) {
        return a == b;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextSpan && ((TextSpan) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }
}
