// Stand-in for androidx.compose.foundation.text.selection.OffsetProvider (Compose): plain values, nothing is drawn.
package F;

public interface S_2 extends n_2 {
}
