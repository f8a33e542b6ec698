// Stand-in for androidx.compose.runtime.SnapshotMutableStateImpl: the state mutableStateOf makes. It holds
// its value; its other names are the ones the app's code casts such a state to.
package androidx.compose.runtime;

public class SnapshotMutableStateImpl implements J.W_2, runtime.MutableState, runtime.State, compose.MutableState,
        runtime.StateFlowHolder, state.MutableValue, runtime.BoolState, runtime.CacheEntry, composition.ObservedState,
        app.state.ResultHolder {
    private Object value;

    public SnapshotMutableStateImpl(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        this.value = value;
    }
}
