// Stand-in for androidx.compose.ui.platform.AndroidViewConfiguration (Compose): plain values, nothing is drawn.
package r0;

public class D0_2 {
    // doubleTapTimeoutMillis.
    public long c() {
        return android.view.ViewConfiguration.getDoubleTapTimeout();
    }

    // touchSlop.
    public float a() {
        return android.view.ViewConfiguration.getTouchSlop();
    }
}
