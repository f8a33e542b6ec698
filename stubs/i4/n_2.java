// Stand-in for androidx.core.view.GestureDetectorCompat (minified i4.n_2): the platform GestureDetector.
package i4;

import android.content.Context;
import android.view.GestureDetector;

public class n_2 extends GestureDetector {
    public n_2(Context context, GestureDetector.OnGestureListener listener) {
        super(context, listener);
    }
}
