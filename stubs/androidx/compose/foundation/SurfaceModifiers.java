// Stand-in for androidx.compose.foundation BackgroundKt/ClickableKt under another name (= a_2).
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

public class SurfaceModifiers extends a_2 {
    public static ui.Modifier background(V.n_2 modifier, long color, shape.ShapeType shape) {
        return b(modifier, color, shape);
    }

    public static ui.Modifier clickable(V.n_2 modifier, boolean enabled, Function0 onClick, int mask) {
        return d(modifier, enabled, onClick, mask);
    }
}
