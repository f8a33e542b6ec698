// Stand-in for androidx.core.view.OnApplyWindowInsetsListener (minified j1.m_2): s = onApplyWindowInsets.
package j1;

import android.view.View;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public interface m_2 extends OnApplyWindowInsetsListener {
    h0_2 s(View view, h0_2 insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Each call rewraps the platform insets in a new object, so the listener never receives
        // the instance it was passed.
        return s(view, new h0_2(insets.toWindowInsets()));
    }
}
