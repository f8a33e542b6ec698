// Stand-in for androidx.compose.foundation.layout.Arrangement.Vertical (Compose): plain values, nothing is drawn.
package A;

public interface e_2 {
}
