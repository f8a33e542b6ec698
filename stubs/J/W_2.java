// Stand-in for androidx.compose.runtime.MutableState under R8's name.
package J;

public interface W_2 extends androidx.compose.runtime.MutableState<Object>, N0_2 {
}
