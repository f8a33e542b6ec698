// Stand-in for androidx.compose.ui.text.TextRange (Compose): plain values, nothing is drawn.
package textrange;

public class FocusedBounds {
    // reversed: the start lies after the end.
    public static boolean isReversed(long range) {
        return (int) (range >> 32) > (int) range;
    }
}
