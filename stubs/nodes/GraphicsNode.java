// Stand-in for androidx.compose.ui.graphics.BlockGraphicsLayerModifier (Compose): plain values, nothing is drawn.
package nodes;

import kotlin.jvm.functions.Function1;

public class GraphicsNode {
    public Function1 layerBlock;
}
