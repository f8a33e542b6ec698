// Stand-in for androidx.compose.ui.node.DelegatableNodeKt (Compose): plain values, nothing is drawn.
package q0;

import L.g_2;
import V.m_2;

public class f_2 {
    // addLayoutNodeChildren: the nodes here belong to no layout tree, so there are no children to add.
    public static void b(g_2 stack, m_2 node) {
    }

    // pop: the newest entry, or null when there is none.
    public static m_2 f(g_2 stack) {
        return stack == null || !stack.l() ? null : (m_2) stack.n(stack.r - 1);
    }
}
