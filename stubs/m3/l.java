// Stand-in for androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher under its minified name.
package m3;

import android.os.Handler;

public class l {
    /** The minified handler and listener. */
    public final Handler p;
    public final Object q;

    public l(Handler handler, Object listener) {
        p = handler;
        q = listener;
    }
}
