// Stand-in for androidx.compose.ui.Alignment.Companion (Compose): plain values, nothing is drawn.
package ui;

public class AlignmentCompanion {
    /**
     * Compose's Alignment.Vertical has one bias; these take two.
     */
    public static final VerticalAlignment rowCenter = new VerticalAlignment(0.0F, 0.0F);
    public static final VerticalAlignment rowTop = new VerticalAlignment(0.0F, -1.0F);
    public static final HorizontalAlignment columnCenter = new HorizontalAlignment(0.0F);
    public static final BoxAlignment boxStart = new BoxAlignment(-1.0F, -1.0F);
    public static final BoxAlignment boxCenter = new BoxAlignment(0.0F, 0.0F);
}
