// Stand-in for androidx.compose.material3.ButtonKt (Compose): nothing is drawn.
package H;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

public class t_2 {
    // Button: one clickable view holding what its content shows, calling onClick. mask is the call's default
    // bits: 4 leaves enabled at its default, true.
    public static void a(Object onClick, V.n_2 modifier, boolean enabled, C.d_2 shape, h colors, Object elevation,
            Object border, A.L_2 contentPadding, R.b_2 content, Composer composer, int changed, int mask) {
        Object opened = Composer.open((mask & 4) != 0 || enabled, (Function0) onClick);
        content.invoke(null, composer, 0);
        Composer.close(opened);
    }
}
