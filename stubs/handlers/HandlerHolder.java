// Stand-in for kotlinx.coroutines.android.HandlerContext as the app reads it: the Handler it posts to.
package handlers;

import android.os.Handler;

public final class HandlerHolder {
    public final Handler handler;

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }
}
