// Stand-in for androidx.compose.runtime.SnapshotStateKt / PrimitiveSnapshotStateKt: the state factories.
package androidx.compose.runtime;

public final class SnapshotStateKt {
    /**
     * Takes no mutation policy; comparison is always by equals.
     */
    public static SnapshotMutableStateImpl mutableStateOf(Object value) {
        return new SnapshotMutableStateImpl(value);
    }

    public static SnapshotMutableIntStateImpl mutableIntStateOf(int value) {
        return new SnapshotMutableIntStateImpl(value);
    }

    public static SnapshotMutableFloatStateImpl mutableFloatStateOf(float value) {
        return new SnapshotMutableFloatStateImpl(value);
    }
}
