// Stand-in for androidx.compose.runtime.DisposableEffectResult (Compose): plain values, nothing is drawn.
package app.alarm.async;

import items.ItemNode;

public class DeferredAction {
    private final Object owner;
    private final int kind;
    private final Object item;

    public DeferredAction(Object owner, int kind, Object item) {
        this.owner = owner;
        this.kind = kind;
        this.item = item;
    }

    // onDispose: takes back what the effect added.
    public void dispose() {
        switch (kind) {
            case 3:
                ((items.Subscription) owner).listeners.remove(item);
                break;
            case 4:
                ((ItemNode) owner).items.remove(item);
                break;
            case 5:
                ((ItemNode) owner).slots.remove(item);
                break;
            default:
                ((ItemNode) owner).pendingItems.remove(item);
                break;
        }
    }
}
