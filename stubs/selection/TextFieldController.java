// Stand-in for androidx.compose.foundation.text.selection.TextFieldSelectionManager (Compose): plain values, nothing is drawn.
package selection;

/**
 * Unlike the real manager, updateSelection always collapses to a cursor and ignores the handle,
 * adjustment and touch arguments.
 */
public class TextFieldController {
    public textfield.FieldState fieldState;
    public input.FieldValue value;

    public input.FieldValue currentValue() {
        return value;
    }

    // hideSelectionToolbar / exitSelectionMode.
    public void dismiss(Object position) {
        if (fieldState != null) {
            fieldState.handleState = textfield.SelectionMode.None;
        }
    }

    // updateSelection: the cursor moves to the offset under position.
    public static void updateSelection(TextFieldController controller, input.FieldValue value, long position,
            boolean isStartOfSelection, boolean isStartHandle, selectionadjust.Adjustment adjustment,
            boolean isTouchBasedSelection) {
        textfield.LayoutResult result = controller.fieldState.layoutResult;
        long local = result.toLocal(position);
        int offset = result.layout.offsetAt(a0.c_2.d(local), a0.c_2.e(local));
        controller.value = new input.FieldValue(value.annotatedString, (long) offset << 32 | offset, null);
    }
}
