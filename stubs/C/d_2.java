// Stand-in for androidx.compose.foundation.shape.RoundedCornerShape (Compose): plain values, nothing is drawn.
package C;

/**
 * Keeps only the corner sizes; Compose's shape also builds outlines.
 */
public class d_2 implements shape.ShapeType {
    public final b_2 topStart;
    public final b_2 topEnd;
    public final b_2 bottomEnd;
    public final b_2 bottomStart;

    public d_2(b_2 topStart, b_2 topEnd, b_2 bottomEnd, b_2 bottomStart) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
    }
}
