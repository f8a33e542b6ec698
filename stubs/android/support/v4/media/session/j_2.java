// Stand-in for android.support.v4.media.session.MediaSessionCompat.Callback under its minified name.
package android.support.v4.media.session;

import android.content.Intent;

public class j_2 {
    /** The minified onMediaButtonEvent: not handled here. */
    public boolean b(Intent mediaButtonIntent) {
        return false;
    }

    /** The minified onPause. */
    public void c() {
    }

    /** The minified onStop. */
    public void d() {
    }
}
