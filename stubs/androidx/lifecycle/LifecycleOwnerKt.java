// Stand-in for androidx.lifecycle.LifecycleOwnerKt (lifecycle-runtime-ktx): one lifecycleScope per lifecycle.
package androidx.lifecycle;

public final class LifecycleOwnerKt {
    public static LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) {
        Lifecycle lifecycle = owner.getLifecycle();
        synchronized (lifecycle) {
            if (lifecycle.coroutineScope == null) {
                lifecycle.coroutineScope = new LifecycleCoroutineScope(lifecycle);
            }
            return lifecycle.coroutineScope;
        }
    }
}
