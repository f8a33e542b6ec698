// Stand-in for androidx.compose.runtime.State under another name.
package composition;

public interface ObservedState extends androidx.compose.runtime.State<Object> {
}
