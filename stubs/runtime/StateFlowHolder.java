// Stand-in for androidx.compose.runtime.MutableState under another name.
package runtime;

public interface StateFlowHolder extends androidx.compose.runtime.MutableState<Object> {
}
