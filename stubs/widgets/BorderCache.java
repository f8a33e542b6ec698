// Stand-in for androidx.compose.foundation.BorderCache (Compose): plain values, nothing is drawn.
package widgets;

public class BorderCache {
    public graphics.PathWrapper path;
}
