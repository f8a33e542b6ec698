// Stand-in for androidx.compose.ui.text.input.DeleteAllCommand (Compose): plain values, nothing is drawn.
package textinput;

public class DeleteAllCommand extends EditCommand {
}
