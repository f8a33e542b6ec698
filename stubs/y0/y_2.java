// Stand-in for androidx.compose.foundation.ImageKt (Compose): plain values, nothing is drawn.
package y0;

import androidx.compose.runtime.Composer;

public class y_2 {
    // Image: nothing is drawn.
    public static void a(e0.b_2 painter, V.n_2 modifier, b0.k colorFilter, Composer composer, int changed) {
    }
}
