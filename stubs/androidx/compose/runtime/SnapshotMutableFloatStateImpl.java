// Stand-in for androidx.compose.runtime.SnapshotMutableFloatStateImpl: the state mutableFloatStateOf makes.
package androidx.compose.runtime;

/**
 * Plain field: a write notifies no reader, unlike Compose's snapshot state.
 */
public class SnapshotMutableFloatStateImpl implements MutableFloatState, app.compose.FloatState {
    private float value;

    public SnapshotMutableFloatStateImpl(float value) {
        this.value = value;
    }

    @Override
    public float getFloatValue() {
        return value;
    }

    @Override
    public void setFloatValue(float value) {
        this.value = value;
    }

    @Override
    public Float getValue() {
        return value;
    }

    @Override
    public void setValue(Float value) {
        this.value = value;
    }
}
