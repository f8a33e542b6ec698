// Stand-in for androidx.compose.ui.input.key.Key (Compose): plain values, nothing is drawn.
package textfield;

import android.view.KeyEvent;

public class KeyUtils {
    public static boolean matchesKey(int keyCode, KeyEvent event) {
        return event.getKeyCode() == keyCode;
    }
}
