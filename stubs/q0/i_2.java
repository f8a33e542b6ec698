// Stand-in for androidx.compose.ui.node.ComposeUiNode.Companion (Compose): plain values, nothing is drawn.
package q0;

public class i_2 {
    public static final n_2 b = new n_2();
    public static final h d = new h("SetResolvedCompositionLocals");
    public static final h e = new h("SetMeasurePolicy");
    public static final h f = new h("SetCompositeKeyHash");
}
