// Stand-in for androidx.compose.material3.TextKt (Compose): plain values, nothing is drawn.
package material;

import androidx.compose.runtime.Composer;

/**
 * Passes every argument unchanged to the inherited b.
 */
public class TextComposables extends H.q0_2 {
    public static void text(String text, V.n_2 modifier, long color, long fontSize, long letterSpacing,
            J0.i_2 textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            text.TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        b(text, modifier, color, fontSize, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines,
                minLines, style, composer, changed, changed1, defaults);
    }
}
