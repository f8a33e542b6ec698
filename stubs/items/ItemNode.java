// Stand-in for a Compose node with child items (Compose): plain values, nothing is drawn.
package items;

import java.util.ArrayList;
import java.util.List;

public class ItemNode {
    public final List<ItemNode> items = new ArrayList<>();
    public final List<SlotRef> slots = new ArrayList<>();
    public final List<ItemLink> pendingItems = new ArrayList<>();
}
