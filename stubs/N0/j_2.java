// Stand-in for androidx.compose.ui.window.AndroidPopup_androidKt (Compose): plain values, nothing is drawn.
package N0;

import androidx.compose.runtime.Composer;

public class j_2 {
    // Popup: its content runs once in place.
    public static void a(F.l positionProvider, Object onDismissRequest, t_2 properties, R.b_2 content,
            Composer composer, int changed, int defaults) {
        content.invoke(composer, 0);
    }
}
