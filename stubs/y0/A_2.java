// Stand-in for androidx.compose.foundation.ScrollKt (Compose): plain values, nothing is drawn.
package y0;

import androidx.compose.runtime.Composer;

public class A_2 {
    public int value;

    // rememberScrollState.
    public static A_2 a(Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered instanceof A_2) {
            return (A_2) remembered;
        }
        A_2 state = new A_2();
        composer.updateRememberedValue(state);
        return state;
    }

    // verticalScroll.
    public static V.n_2 c(V.n_2 modifier, A_2 state) {
        return modifier;
    }

    // resolveDefaults: the style already holds every value it uses.
    public static z_2 b(z_2 style, K0.l layoutDirection) {
        return style;
    }
}
