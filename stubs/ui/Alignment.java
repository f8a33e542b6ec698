// Stand-in for androidx.compose.ui.Alignment (Compose): plain values, nothing is drawn.
package ui;

public class Alignment {
    public static final BoxAlignment TopStart = new BoxAlignment(-1.0F, -1.0F);
    public static final VerticalAlignment CenterStart = new VerticalAlignment(-1.0F, 0.0F);
}
