// Stand-in for androidx.compose.ui.focus.FocusManager (Compose): plain values, nothing is drawn.
package focus;

public class FocusControl {
}
