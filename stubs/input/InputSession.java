// Stand-in for androidx.compose.ui.text.input.TextInputSession (Compose): plain values, nothing is drawn.
package input;

public class InputSession {
}
