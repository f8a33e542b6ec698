// Stand-in for androidx.compose.runtime.CompositionContext (Compose): plain values, nothing is drawn.
package owners;

public class FocusTag extends androidx.compose.runtime.CompositionContext {
}
