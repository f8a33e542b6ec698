// Stand-in for androidx.compose.ui.node.ComposeUiNode.Constructor (Compose): plain values, nothing is drawn.
package q0;

import kotlin.jvm.functions.Function0;

public class n_2 implements Function0<Object> {
    @Override
    public Object invoke() {
        return new j_2();
    }
}
