// Stand-in for androidx.compose.ui.platform.AndroidUiDispatcher (Compose): plain values, nothing is drawn.
package platform;

import java.util.ArrayList;
import java.util.List;

public class FrameDispatcher {
    public final Object lock = new Object();
    public final List<Object> frameCallbacks = new ArrayList<>();
}
