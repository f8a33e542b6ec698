// Stand-in for androidx.compose.ui.platform.WrappedComposition (Compose): plain values, nothing is drawn.
package platform;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import composables.ComposableBlock;
import runtime.ChannelHolder;

public class ComposeContentFn implements LifecycleEventObserver {
    public final ChannelHolder original;
    public boolean disposed;
    public ComposableBlock lastContent;
    public Lifecycle lifecycle;

    public ComposeContentFn(ChannelHolder original) {
        this.original = original;
    }

    // On destroy the composition is disposed; on create the kept content is composed.
    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            disposed = true;
            original.disposed = true;
        } else if (event == Lifecycle.Event.ON_CREATE && !disposed && lastContent != null && !original.disposed) {
            original.parent.compose(original, new ComposableBlock(-2000640158, true, new ContentBody(this, lastContent, 1)));
        }
    }
}
