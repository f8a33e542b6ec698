// Stand-in for androidx.compose.foundation.interaction.MutableInteractionSource (Compose): plain values, nothing is drawn.
package app.interaction;

public class InteractionTracker extends interaction.ListState {
}
