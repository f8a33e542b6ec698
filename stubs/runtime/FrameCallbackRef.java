// Stand-in for the Choreographer.FrameCallback that AndroidUiFrameClock posts for a frame.
package runtime;

import android.view.Choreographer;

public interface FrameCallbackRef extends Choreographer.FrameCallback {
}
