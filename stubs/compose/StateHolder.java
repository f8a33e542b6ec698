// Stand-in for androidx.compose.runtime.SnapshotStateKt under another name.
package compose;

public class StateHolder {
    public static MutableState mutableStateOf(Object value) {
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value);
    }
}
