// Stand-in for androidx.compose.foundation.layout.PaddingValues (Compose): plain values, nothing is drawn.
package A;

public class L_2 {
}
