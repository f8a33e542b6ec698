// Stand-in for androidx.compose.ui.graphics.AndroidCanvas_androidKt (Compose): plain values, nothing is drawn.
package b0;

import android.graphics.Canvas;

public class e_2 {
    public static final Canvas a = new Canvas();
}
