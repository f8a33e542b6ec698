// Stand-in for androidx.compose.runtime.MutableState (a remembered Boolean state) under another name.
package runtime;

public interface BoolState extends androidx.compose.runtime.MutableState<Object> {
}
