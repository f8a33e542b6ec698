// Stand-in for androidx.compose.ui.focus.FocusRequester (Compose): plain values, nothing is drawn.
package focus;

public class FocusRequest {
    public boolean requested;

    public void request() {
        requested = true;
    }
}
