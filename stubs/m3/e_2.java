// Stand-in for androidx.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher under its minified name.
package m3;

import android.os.Handler;

public class e_2 {
    public final Handler handler;
    /** The minified listener. */
    public final Object r;

    public e_2(Handler handler, Object listener) {
        this.handler = handler;
        r = listener;
    }
}
