/*
 * Sets the view's top margin to the system-bar top inset plus 16dp, scaled by the activity's
 * display density; the kind argument is not kept.
 */
package insets;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Kind 2: keeps the notice overlay 16dp below the system bars, the same gap as its side margins.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final Activity activity;

    public InsetsListener(int kind, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Example: a 24px bar at density 2.75 gives 24 + (int) 44.0 = 68px, and the cast truncates
        // any fraction of a pixel.
        params.topMargin = bars.top + (int) (16 * this.activity.getResources().getDisplayMetrics().density);
        view.setLayoutParams(params);
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }
}
