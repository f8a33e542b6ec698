// Stand-in for androidx.compose.ui.text.input.FinishComposingTextCommand (Compose): plain values, nothing is drawn.
package textinput;

public class FinishComposingTextCommand extends EditCommand {
}
