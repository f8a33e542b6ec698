// Stand-in for androidx.compose.runtime.SnapshotMutableStateImpl: the state mutableStateOf makes. It holds
// its value, and a change of it runs the composition it was made in again; its other names are the ones the app's
// code casts such a state to.
package androidx.compose.runtime;

public class SnapshotMutableStateImpl implements J.W_2, runtime.MutableState, runtime.State, compose.MutableState,
        runtime.StateFlowHolder, state.MutableValue, runtime.BoolState, runtime.CacheEntry, composition.ObservedState,
        app.state.ResultHolder {
    private Object value;
    private final Composer owner = Composer.composing;

    public SnapshotMutableStateImpl(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        boolean changed = !java.util.Objects.equals(this.value, value);
        this.value = value;
        if (changed && owner != null) owner.invalidate();
    }
}
