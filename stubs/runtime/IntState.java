// Stand-in for androidx.compose.runtime.MutableIntState under another name: get() = intValue.
package runtime;

public interface IntState extends androidx.compose.runtime.MutableIntState {
    default int get() {
        return getIntValue();
    }
}
