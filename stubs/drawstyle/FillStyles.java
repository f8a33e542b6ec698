// Stand-in for androidx.compose.ui.graphics.drawscope.Fill (Compose): plain values, nothing is drawn.
package drawstyle;

public class FillStyles {
    public static final FillStyles FILL = new FillStyles();
}
