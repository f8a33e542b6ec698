// Stand-in for androidx.compose.foundation.text.Handle (Compose): plain values, nothing is drawn.
package textfield;

public enum HandleKind {
    Cursor,
    SelectionStart,
    SelectionEnd
}
