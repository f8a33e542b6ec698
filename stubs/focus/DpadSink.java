// Stand-in for androidx.compose.ui.focus.FocusManager (Compose): plain values, nothing is drawn.
package focus;

import java.util.ArrayList;
import java.util.List;

public class DpadSink extends FocusControl {
    public final List<Integer> moves = new ArrayList<>();

    // moveFocus: the direction is kept; there is no focus tree to move in.
    public boolean move(int direction) {
        moves.add(direction);
        return false;
    }
}
