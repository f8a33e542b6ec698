// Stand-in for androidx.compose.foundation.text.HandleState (Compose): plain values, nothing is drawn.
package textfield;

public enum SelectionMode {
    None,
    Selection,
    Cursor
}
