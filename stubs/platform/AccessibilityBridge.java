// Stand-in for androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat (Compose): plain values, nothing is drawn.
package platform;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import java.util.HashMap;
import java.util.Map;

public class AccessibilityBridge {
    public final View view;
    public final int rootId;
    public int focusedVirtualViewId = Integer.MIN_VALUE;
    public AccessibilityNodeInfo focusedNodeInfo;
    public final Map<Integer, NodeInfo> nodes = new HashMap<>();
    public final Map<Integer, semantics.ScrollRange> horizontalScrollRanges = new HashMap<>();
    public final Map<Integer, semantics.ScrollRange> verticalScrollRanges = new HashMap<>();

    public AccessibilityBridge(View view, int rootId) {
        this.view = view;
        this.rootId = rootId;
    }

    // The root node stands for the host view itself.
    public int toVirtualViewId(int semanticsId) {
        return semanticsId == rootId ? View.NO_ID : semanticsId;
    }

    public Map<Integer, NodeInfo> currentNodes() {
        return nodes;
    }

    // The node's bounds in screen coordinates.
    public Rect boundsInScreen(NodeInfo node) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Rect bounds = new Rect(node.adjustedBounds);
        bounds.offset(location[0], location[1]);
        return bounds;
    }

    /**
     * The layout node is ignored in this stub, so the subtree-change event always names the host
     * view, whereas Compose sends it for that node's own semantics node.
     */
    public void sendSubtreeChange(androidx.compose.ui.node.a_2 layoutNode) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
            event.setContentChangeTypes(AccessibilityEvent.CONTENT_CHANGE_TYPE_SUBTREE);
            parent.requestSendAccessibilityEvent(view, event);
        }
    }
}
