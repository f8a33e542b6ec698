// Stand-in for androidx.compose.runtime.MutableState under another name.
package state;

public interface MutableValue extends androidx.compose.runtime.MutableState<Object> {
}
