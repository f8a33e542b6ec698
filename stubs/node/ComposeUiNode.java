// Stand-in for androidx.compose.ui.node.ComposeUiNode (Compose): plain values, nothing is drawn.
package node;

public class ComposeUiNode {
    public static final q0.n_2 Constructor = q0.i_2.b;
    public static final q0.h SetMeasurePolicy = q0.i_2.e;
    public static final q0.h SetDensity = q0.i_2.d;
    public static final q0.h SetCompositionLocal = q0.i_2.f;
}
