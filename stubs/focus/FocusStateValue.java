// Stand-in for androidx.compose.ui.focus.FocusStateImpl (Compose): plain values, nothing is drawn.
package focus;

public enum FocusStateValue {
    Active,
    ActiveParent,
    Captured,
    Inactive
}
