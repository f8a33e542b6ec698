// Stand-in for androidx.compose.ui.input.key.KeyEvent (Compose): plain values, nothing is drawn.
package keyinput;

import android.view.KeyEvent;

public class KeyAction {
    public final KeyEvent event;

    public KeyAction(KeyEvent event) {
        this.event = event;
    }
}
