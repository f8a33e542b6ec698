// Stand-in for androidx.compose.ui.text.AnnotatedStringKt.intersect (Compose): plain values, nothing is drawn.
package platform;

public class RangeChecker {
    // True when the two ranges overlap or one contains the other.
    public static boolean inRange(int lStart, int lEnd, int rStart, int rEnd) {
        return Math.max(lStart, rStart) < Math.min(lEnd, rEnd) || contains(lStart, lEnd, rStart, rEnd)
                || contains(rStart, rEnd, lStart, lEnd);
    }

    private static boolean contains(int baseStart, int baseEnd, int targetStart, int targetEnd) {
        return baseStart <= targetStart && targetEnd <= baseEnd
                && (baseEnd != targetEnd || (targetStart == targetEnd) == (baseStart == baseEnd));
    }
}
