// Stand-in for androidx.compose.runtime.State under R8's name.
package J;

public interface N0_2 extends androidx.compose.runtime.State<Object> {
}
