// Stand-in for androidx.compose.ui.node.ComposeUiNode setter lambda (Compose): plain values, nothing is drawn.
package uinode;

public class SetterFn extends q0.h {
    public SetterFn(String name) {
        super(name);
    }
}
