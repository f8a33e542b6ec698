// Stand-in for androidx.compose.ui.input.pointer.PointerEvent (Compose): plain values, nothing is drawn.
package l0;

import java.util.List;

public class i_2 {
    // changes.
    public final List<r_2> a;

    public i_2(List<r_2> changes) {
        a = changes;
    }
}
