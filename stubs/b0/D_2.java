// Stand-in for androidx.compose.ui.graphics.ColorKt and its R8-merged neighbours (Compose): plain values, nothing is drawn.
package b0;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;

public class D_2 {
    // RectangleShape.
    public static final shape.ShapeType a_3 = new shape.ShapeType() {
    };

    // Color(argb): an sRGB color keeps its ARGB in the high 32 bits.
    public static long b(int argb) {
        return (argb & 0xffffffffL) << 32;
    }

    public static long c(long argb) {
        return b((int) argb);
    }

    // toArgb.
    public static int q(long color) {
        return (int) (color >>> 32);
    }

    public static PorterDuff.Mode s(int blendMode) {
        return blendMode == 5 ? PorterDuff.Mode.SRC_IN : PorterDuff.Mode.SRC_OVER;
    }

    public static f_2 e(int width, int height, int config) {
        return new f_2(Bitmap.createBitmap(width, height, config == 1 ? Bitmap.Config.ALPHA_8 : Bitmap.Config.ARGB_8888));
    }

    public static Bitmap j(f_2 bitmap) {
        return bitmap.a;
    }
}
