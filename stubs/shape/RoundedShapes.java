// Stand-in for androidx.compose.foundation.shape.RoundedCornerShapeKt (Compose): plain values, nothing is drawn.
package shape;

public class RoundedShapes extends C.e_2 {
    public static C.d_2 roundedShape(float size) {
        return a(size);
    }

    public static C.d_2 roundedShape(int size) {
        return a(size);
    }
}
