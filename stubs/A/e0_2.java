// Stand-in for androidx.compose.foundation.layout.WindowInsetsPaddingKt (Compose): plain values, nothing is drawn.
package A;

import V.n_2;

public class e0_2 {
    public static n_2 a(n_2 modifier, a_2 insets) {
        return modifier;
    }
}
