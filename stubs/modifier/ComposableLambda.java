// Stand-in for androidx.compose.ui.Modifier (Compose): plain values, nothing is drawn.
package modifier;

public interface ComposableLambda extends ui.Modifier {
}
