// Stand-in for androidx.compose.foundation.FocusedBoundsKt (Compose): plain values, nothing is drawn.
package widgets;

public class LocalKeys {
    public static final Object FOCUS_OBSERVER = new Object();
}
