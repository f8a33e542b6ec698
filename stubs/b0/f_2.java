// Stand-in for androidx.compose.ui.graphics.AndroidImageBitmap (Compose): plain values, nothing is drawn.
package b0;

import android.graphics.Bitmap;

public class f_2 {
    public final Bitmap a;

    public f_2(Bitmap bitmap) {
        a = bitmap;
    }
}
