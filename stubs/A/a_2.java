// Stand-in for androidx.compose.foundation.layout.WindowInsets (Compose): plain values, nothing is drawn.
package A;

public class a_2 {
}
