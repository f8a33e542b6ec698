// Stand-in for androidx.compose.foundation.layout.InsetsListener (Compose): plain values, nothing is drawn.
package app.alarm.async;

import android.view.View;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;
import java.util.List;

public class AttachListener extends WindowInsetsAnimationCompat.Callback
        implements View.OnAttachStateChangeListener, OnApplyWindowInsetsListener {
    public WindowInsetsCompat insets;

    public AttachListener() {
        // Always continues dispatch to child views, where Compose uses DISPATCH_MODE_STOP when its
        // insets are consumed.
        super(1);
    }

    @Override
    public WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> running) {
        this.insets = insets;
        return insets;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        this.insets = insets;
        return insets;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        view.requestApplyInsets();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
