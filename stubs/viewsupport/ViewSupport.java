// Stand-in for androidx.core.view.ViewCompat under the name viewsupport.ViewSupport: setListenerTag =
// setOnApplyWindowInsetsListener.
package viewsupport;

import android.view.View;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

public final class ViewSupport {
    public static void setListenerTag(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
