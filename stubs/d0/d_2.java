// Stand-in for androidx.compose.ui.graphics.drawscope.DrawScope (Compose): plain values, nothing is drawn.
package d0;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Fills the rect or circle with an anti-aliased paint only when the scope's canvas is a b0.d_2,
 * and otherwise draws nothing; unlike Compose's DrawScope, which always draws to its canvas and
 * applies alpha, style and blend mode, these are ignored here.
 */
public class d_2 {
    private static Canvas canvas(b_2 scope) {
        return scope.p.c instanceof b0.d_2 ? ((b0.d_2) scope.p.c).a : null;
    }

    private static Paint paint(long color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(b0.D_2.q(color));
        return paint;
    }

    // drawRect(color, topLeft, size).
    public static void t(b_2 scope, long color, long topLeft, long size, int mask) {
        Canvas canvas = canvas(scope);
        if (canvas != null) {
            float x = Float.intBitsToFloat((int) (topLeft >> 32));
            float y = Float.intBitsToFloat((int) topLeft);
            canvas.drawRect(x, y, x + Float.intBitsToFloat((int) (size >> 32)), y + Float.intBitsToFloat((int) size),
                    paint(color));
        }
    }

    // drawCircle(color, radius, center).
    public static void j(b_2 scope, long color, float radius, long center, int mask) {
        Canvas canvas = canvas(scope);
        if (canvas != null) {
            canvas.drawCircle(Float.intBitsToFloat((int) (center >> 32)), Float.intBitsToFloat((int) center), radius,
                    paint(color));
        }
    }
}
