// Stand-in for androidx.core.view.WindowInsetsAnimationCompat: wraps the platform WindowInsetsAnimation; the
// Callback hears each progress step of the running insets animations.
package androidx.core.view;

import android.view.WindowInsetsAnimation;
import java.util.List;

public final class WindowInsetsAnimationCompat {
    private final WindowInsetsAnimation animation;

    WindowInsetsAnimationCompat(WindowInsetsAnimation animation) {
        this.animation = animation;
    }

    public abstract static class Callback {
        final int dispatchMode;

        public Callback(int dispatchMode) {
            this.dispatchMode = dispatchMode;
        }

        public abstract WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> running);
    }
}
