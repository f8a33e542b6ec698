// Stand-in for androidx.compose.runtime.DisposableEffectResult (Compose): plain values, nothing is drawn.
package app.alarm.async;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.view.View;
import viewsupport.InsetsSupport;
import viewsupport.ViewSupport;

public class ScopedLambda {
    private final Object owner;
    private final int kind;
    private final Object item;

    public ScopedLambda(Object owner, int kind, Object item) {
        this.owner = owner;
        this.kind = kind;
        this.item = item;
    }

    // onDispose: takes back what the effect set up.
    public void dispose() {
        switch (kind) {
            case 0: {
                AttachBinding binding = (AttachBinding) owner;
                View root = (View) item;
                // The last release removes the listener and the insets callback.
                if (--binding.count == 0) {
                    ViewSupport.setListenerTag(root, null);
                    InsetsSupport.setWindowInsetsAnimationCallback(root, null);
                    root.removeOnAttachStateChangeListener(binding.listener);
                }
                break;
            }
            case 1:
                // The interaction owner keeps no registration with the holder.
                break;
            default:
                ((Context) owner).getApplicationContext().unregisterComponentCallbacks((ComponentCallbacks) item);
                break;
        }
    }
}
