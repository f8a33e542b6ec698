// Stand-in for androidx.activity's back-invoker observer (minified d.f_2): on ON_CREATE it would hand the
// activity's OnBackInvokedDispatcher to the dispatcher, which holds no callbacks here.
package d;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class f_2 implements LifecycleEventObserver {
    public final w_2 dispatcher;
    public final l activity;

    public f_2(w_2 dispatcher, l activity) {
        this.dispatcher = dispatcher;
        this.activity = activity;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    }
}
