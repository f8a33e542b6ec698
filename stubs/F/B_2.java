// Stand-in for androidx.compose.foundation.text.selection.SelectionHandlesKt (Compose): plain values, nothing is drawn.
package F;

public class B_2 {
    public static final float a = 25.0F;
    public static final float b = 25.0F;
}
