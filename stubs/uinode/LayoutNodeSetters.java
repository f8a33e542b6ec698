// Stand-in for androidx.compose.ui.node.ComposeUiNode.Companion (Compose): plain values, nothing is drawn.
package uinode;

public class LayoutNodeSetters {
    public static final NodeFactory nodeFactory = new NodeFactory();
    public static final SetterFn setTokens = new SetterFn("SetMeasurePolicy");
    public static final SetterFn setCompositionInfo = new SetterFn("SetResolvedCompositionLocals");
    public static final SetterFn setModifier = new SetterFn("SetModifier");
    public static final SetterFn setKeyHash = new SetterFn("SetCompositeKeyHash");
}
