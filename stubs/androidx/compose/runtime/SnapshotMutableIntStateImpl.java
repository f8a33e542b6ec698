// Stand-in for androidx.compose.runtime.SnapshotMutableIntStateImpl: the state mutableIntStateOf makes.
package androidx.compose.runtime;

/**
 * Plain field: writes reach no snapshot and recompose nothing, unlike Compose.
 */
public class SnapshotMutableIntStateImpl implements MutableIntState, runtime.IntState, composition.IntCell {
    private int value;

    public SnapshotMutableIntStateImpl(int value) {
        this.value = value;
    }

    @Override
    public int getIntValue() {
        return value;
    }

    @Override
    public void setIntValue(int value) {
        this.value = value;
    }

    @Override
    public Integer getValue() {
        return value;
    }

    @Override
    public void setValue(Integer value) {
        this.value = value;
    }
}
