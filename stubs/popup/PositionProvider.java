// Stand-in for androidx.compose.ui.window.PopupPositionProvider (Compose): plain values, nothing is drawn.
package popup;

public class PositionProvider {
}
