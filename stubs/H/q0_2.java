// Stand-in for androidx.compose.material3.TextKt (Compose): plain values, nothing is drawn.
package H;

import androidx.compose.runtime.Composer;

public class q0_2 {
    // Text: the text shows as a line of the content view (a control when its modifier is clickable).
    public static void b(String text, V.n_2 modifier, long color, long fontSize, long letterSpacing,
            J0.i_2 textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            text.TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        Composer.showText(text, modifier);
    }
}
