// Stand-in for androidx.core.view.ViewCompat: hands on to the platform View calls.
package androidx.core.view;

import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import java.util.ArrayList;
import java.util.List;

public class ViewCompat {
    protected ViewCompat() {
    }

    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener == null ? null
                : (v, insets) -> listener.onApplyWindowInsets(v, new WindowInsetsCompat(insets)).toWindowInsets());
    }

    public static void setWindowInsetsAnimationCallback(View view, WindowInsetsAnimationCompat.Callback callback) {
        // Passes on only onProgress and needs API 30; androidx also passes onPrepare, onStart and
        // onEnd, on older levels too.
        view.setWindowInsetsAnimationCallback(callback == null ? null : new WindowInsetsAnimation.Callback(callback.dispatchMode) {
            @Override
            public WindowInsets onProgress(WindowInsets insets, List<WindowInsetsAnimation> running) {
                List<WindowInsetsAnimationCompat> compat = new ArrayList<>();
                for (WindowInsetsAnimation animation : running) {
                    compat.add(new WindowInsetsAnimationCompat(animation));
                }
                return callback.onProgress(new WindowInsetsCompat(insets), compat).toWindowInsets();
            }
        });
    }
}
