// Stand-in for androidx.compose.ui.platform.AndroidUiFrameClock: its Choreographer.
package runtime;

import android.view.Choreographer;

public class FrameHolder {
    public Choreographer choreographer;
}
