// Stand-in for androidx.compose.ui.platform.SemanticsNodeWithAdjustedBounds (Compose): plain values, nothing is drawn.
package platform;

import android.graphics.Rect;

public class NodeInfo {
    public final semantics.SemanticsEntry entry;
    public final Rect adjustedBounds;

    public NodeInfo(semantics.SemanticsEntry entry, Rect adjustedBounds) {
        this.entry = entry;
        this.adjustedBounds = adjustedBounds;
    }
}
