// Stand-in for androidx.compose.ui.text.input.CommitTextCommand (Compose): plain values, nothing is drawn.
package textinput;

public class CommitTextCommand extends EditCommand {
    public final textlayout.RichText annotatedString;
    public final int newCursorPosition;

    public CommitTextCommand(textlayout.RichText annotatedString, int newCursorPosition) {
        this.annotatedString = annotatedString;
        this.newCursorPosition = newCursorPosition;
    }
}
