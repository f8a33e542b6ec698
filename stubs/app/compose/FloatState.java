// Stand-in for androidx.compose.runtime.MutableFloatState under another name.
package app.compose;

public interface FloatState extends androidx.compose.runtime.MutableFloatState {
}
