// Stand-in for androidx.compose.ui.text.input.SetComposingRegionCommand (Compose): plain values, nothing is drawn.
package textinput;

/**
 * Equality is by identity here, unlike Compose's field-wise equals.
 */
public class SetComposingRegionCommand extends EditCommand {
    public final int start;
    public final int end;

    public SetComposingRegionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public String toString() {
        return "SetComposingRegionCommand(start=" + start + ", end=" + end + ')';
    }
}
