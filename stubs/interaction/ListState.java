// Stand-in for androidx.compose.foundation.interaction.InteractionSource (Compose): plain values, nothing is drawn.
package interaction;

public class ListState {
    public boolean pressed;
}
