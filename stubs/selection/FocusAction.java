// Stand-in for the handle OffsetProvider of TextFieldSelectionHandle (Compose): plain values, nothing is drawn.
package selection;

public class FocusAction implements F.S_2 {
    public final ItemSelectListener manager;
    public final boolean isStartHandle;

    public FocusAction(ItemSelectListener manager, boolean isStartHandle) {
        this.manager = manager;
        this.isStartHandle = isStartHandle;
    }
}
