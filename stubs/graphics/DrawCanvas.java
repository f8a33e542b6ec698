// Stand-in for androidx.compose.ui.graphics.Canvas (Compose): plain values, nothing is drawn.
package graphics;

public interface DrawCanvas extends b0.p_2 {
}
