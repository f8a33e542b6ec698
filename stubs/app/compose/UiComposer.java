// Stand-in for androidx.compose.runtime.Composer under another name: endGroup(isNode).
package app.compose;

public class UiComposer extends composition.ComposeScope {
    public void endGroup(boolean isNode) {
        endReplaceGroup(isNode);
    }
}
