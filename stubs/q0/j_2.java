// Stand-in for androidx.compose.ui.node.ComposeUiNode (Compose): plain values, nothing is drawn.
package q0;

public class j_2 {
    public static final i_2 l_2 = new i_2();
}
