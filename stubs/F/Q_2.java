// Stand-in for androidx.compose.foundation.text.selection.TextFieldSelectionManager (Compose): plain values, nothing is drawn.
package F;

public class Q_2 extends selection.TextFieldController {
    // focusRequester, dragBeginPosition, previousRawDragOffset.
    public focus.FocusRequest j;
    public long l;
    public int q;

    // enterSelectionMode: no toolbar is drawn, so showFloatingToolbar changes nothing.
    public void f(boolean showFloatingToolbar) {
        if (fieldState == null) {
            return;
        }
        if (!fieldState.focused && j != null) {
            j.request();
        }
        fieldState.handleState = textfield.SelectionMode.Selection;
    }
}
