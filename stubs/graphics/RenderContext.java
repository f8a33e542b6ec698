// Stand-in for androidx.compose.ui.graphics.Path (Compose): plain values, nothing is drawn.
package graphics;

public class RenderContext extends PathWrapper {
}
