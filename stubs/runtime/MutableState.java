// Stand-in for androidx.compose.runtime.MutableState under another name.
package runtime;

public interface MutableState extends J.W_2 {
}
