// Stand-in for androidx.compose.runtime.SnapshotStateKt under another name.
package runtime;

public class SnapshotState {
    public static MutableState mutableStateOf(Object value) {
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value);
    }
}
