// Stand-in for androidx.compose.foundation.text.selection.OffsetProvider (Compose): plain values, nothing is drawn.
package F;

public interface n_2 {
}
