// Stand-in for androidx.compose.runtime.PrimitiveSnapshotStateKt under another name: floatStateOf = mutableFloatStateOf.
package app.compose;

public class StateFactories {
    public static FloatState floatStateOf(float value) {
        return androidx.compose.runtime.SnapshotStateKt.mutableFloatStateOf(value);
    }
}
