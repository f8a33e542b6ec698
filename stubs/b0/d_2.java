// Stand-in for androidx.compose.ui.graphics.AndroidCanvas (Compose): plain values, nothing is drawn.
package b0;

import android.graphics.Canvas;

public class d_2 implements p_2 {
    public Canvas a = e_2.a;

    @Override
    public void h() {
        a.save();
    }

    @Override
    public void a() {
        a.restore();
    }
}
