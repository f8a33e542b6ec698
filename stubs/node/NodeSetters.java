// Stand-in for androidx.compose.ui.node.ComposeUiNode.Companion (Compose): plain values, nothing is drawn.
package node;

public class NodeSetters {
    public static final q0.n_2 constructor = q0.i_2.b;
    public static final q0.h setPolicy = q0.i_2.e;
    public static final q0.h setContext = q0.i_2.d;
    public static final q0.h setKey = q0.i_2.f;
}
