// Stand-in for androidx.compose.ui.graphics.AndroidPath (Compose): plain values, nothing is drawn.
package graphics;

import android.graphics.Path;
import android.graphics.RectF;

public class PathWrapper {
    public final Path androidPath = new Path();

    public void addRoundRect(geometry.RoundedRect rect) {
        float[] radii = new float[8];
        long[] corners = {rect.topLeftRadius, rect.topRightRadius, rect.bottomRightRadius, rect.bottomLeftRadius};
        for (int i = 0; i < 4; i++) {
            radii[i * 2] = a0.a_2.b(corners[i]);
            radii[i * 2 + 1] = a0.a_2.c(corners[i]);
        }
        androidPath.addRoundRect(new RectF(rect.left, rect.top, rect.right, rect.bottom), radii, Path.Direction.CCW);
    }

    // op 0 is Difference.
    public boolean combine(PathWrapper first, PathWrapper second, int op) {
        Path.Op[] ops = {Path.Op.DIFFERENCE, Path.Op.INTERSECT, Path.Op.UNION, Path.Op.XOR, Path.Op.REVERSE_DIFFERENCE};
        return androidPath.op(first.androidPath, second.androidPath, ops[op]);
    }
}
