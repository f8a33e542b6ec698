// Stand-in for androidx.compose.runtime.MutableIntState under another name.
package composition;

public interface IntCell extends androidx.compose.runtime.MutableIntState {
}
