// Stand-in for androidx.compose.ui.window.PopupLayout (Compose): plain values, nothing is drawn.
package popup;

public class PopupHost {
    public PositionProvider positionProvider;

    public void setPositionProvider(PositionProvider positionProvider) {
        this.positionProvider = positionProvider;
    }

    // Nothing is laid out on screen.
    public void updatePosition() {
    }
}
