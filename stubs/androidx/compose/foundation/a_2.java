// Stand-in for androidx.compose.foundation BackgroundKt/ClickableKt under R8's names: a and b = background,
// d = clickable with R8's default mask (bit 1: enabled defaults to true).
package androidx.compose.foundation;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import kotlin.jvm.functions.Function0;

public class a_2 {
    public static ui.Modifier a(V.n_2 modifier, graphics.BrushPaint brush) {
        return (ui.Modifier) modifier.h(new BackgroundElement(Color.Companion.getUnspecified(), brush, RectangleShapeKt.getRectangleShape()));
    }

    public static ui.Modifier b(V.n_2 modifier, long color, shape.ShapeType shape) {
        return (ui.Modifier) modifier.h(new BackgroundElement(new Color(color), null, shape));
    }

    public static ui.Modifier d(V.n_2 modifier, boolean enabled, Function0 onClick, int mask) {
        return (ui.Modifier) modifier.h(new ClickableElement((mask & 1) != 0 || enabled, onClick));
    }
}
