// Stand-in for androidx.compose.ui.node.ComposeUiNode setter lambda (Compose): plain values, nothing is drawn.
package q0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class h implements Function2<Object, Object, Unit> {
    public final String name;

    public h(String name) {
        this.name = name;
    }

    // The nodes here hold no layout state, so setting one changes nothing.
    @Override
    public Unit invoke(Object node, Object value) {
        return Unit.INSTANCE;
    }
}
