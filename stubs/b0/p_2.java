// Stand-in for androidx.compose.ui.graphics.Canvas (Compose): plain values, nothing is drawn.
package b0;

public interface p_2 {
    void h();

    void a();
}
