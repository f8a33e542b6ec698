// Stand-in for androidx.compose.runtime.MutableState under another name.
package compose;

public interface MutableState extends androidx.compose.runtime.MutableState<Object> {
}
