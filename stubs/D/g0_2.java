// Stand-in for androidx.compose.foundation.text.ClickableTextKt (Compose): plain values, nothing is drawn.
package D;

import androidx.compose.runtime.Composer;

public class g0_2 {
    // ClickableText: nothing is drawn, so no click reaches onClick.
    public static void d(y0.d_2 text, V.n_2 modifier, y0.z_2 style, boolean softWrap, int overflow, int maxLines,
            Object onTextLayout, Object onClick, Composer composer, int changed) {
        Composer.showText(text.toString());
    }
}
