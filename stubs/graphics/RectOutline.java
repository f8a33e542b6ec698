// Stand-in for androidx.compose.ui.graphics.Outline.Rectangle (Compose): plain values, nothing is drawn.
package graphics;

public class RectOutline extends OutlineShape {
}
