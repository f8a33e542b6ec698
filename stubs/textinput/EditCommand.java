// Stand-in for androidx.compose.ui.text.input.EditCommand (Compose): plain values, nothing is drawn.
package textinput;

public abstract class EditCommand {
}
