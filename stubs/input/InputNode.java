// Stand-in for androidx.compose.foundation.text.input.internal.LegacyAdaptingPlatformTextInputModifierNode (Compose): plain values, nothing is drawn.
package input;

public class InputNode {
    public final textfield.FieldState state;

    public InputNode(textfield.FieldState state) {
        this.state = state;
    }
}
