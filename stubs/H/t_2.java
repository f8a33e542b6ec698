// Stand-in for androidx.compose.material3.ButtonKt (Compose): plain values, nothing is drawn.
package H;

import androidx.compose.runtime.Composer;

public class t_2 {
    // Button: its content runs once in its row scope.
    public static void a(Object onClick, V.n_2 modifier, boolean enabled, C.d_2 shape, h colors, Object elevation,
            Object border, A.L_2 contentPadding, R.b_2 content, Composer composer, int changed) {
        content.invoke(null, composer, 0);
    }
}
