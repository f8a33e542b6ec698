// Stand-in for androidx.compose.ui.text.input.SetComposingTextCommand (Compose): plain values, nothing is drawn.
package textinput;

public class SetComposingTextCommand extends EditCommand {
    public final textlayout.RichText annotatedString;
    public final int newCursorPosition;

    public SetComposingTextCommand(textlayout.RichText annotatedString, int newCursorPosition) {
        this.annotatedString = annotatedString;
        this.newCursorPosition = newCursorPosition;
    }
}
