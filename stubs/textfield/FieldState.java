// Stand-in for androidx.compose.foundation.text.LegacyTextFieldState (Compose): plain values, nothing is drawn.
package textfield;

/**
 * Plain fields here, whereas in Compose handleState and hasFocus are snapshot state.
 */
public class FieldState {
    public SelectionMode handleState = SelectionMode.None;
    public platform.InputOwner clipboard;
    public LayoutResult layoutResult;
    public boolean focused;
    public platform.KeyboardController keyboardController;
    public final TextDelegate textDelegate = new TextDelegate();
    public layout.Coordinates coordinates;

    public SelectionMode getHandleState() {
        return handleState;
    }

    public LayoutResult getLayoutResult() {
        return layoutResult;
    }

    public LayoutResult layoutResult() {
        return layoutResult;
    }

    public boolean hasFocus() {
        return focused;
    }

    // TextDelegate: the text being laid out.
    public static class TextDelegate {
        public Object text;
    }
}
