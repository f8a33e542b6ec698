// Stand-in for androidx.compose.ui.layout.LayoutKt and ClipKt (Compose): plain values, nothing is drawn.
package factory;

public class LayoutNodeFactory {
    public static R.b_2 nodeFor(V.n_2 modifier) {
        return Q4.b_2.F(modifier);
    }

    public static V.n_2 clip(V.n_2 modifier, shape.ShapeType shape) {
        return Q4.b_2.h(modifier, shape);
    }
}
