// Stand-in for the handle drag observer of TextFieldSelectionManager (Compose): plain values, nothing is drawn.
package selection;

public class FocusCallback implements textfield.FocusRequester {
    public final ItemSelectListener manager;
    public final boolean isStartHandle;

    public FocusCallback(ItemSelectListener manager, boolean isStartHandle) {
        this.manager = manager;
        this.isStartHandle = isStartHandle;
    }
}
