// Stand-in for androidx.compose.ui.graphics.SimpleGraphicsLayerModifier (Compose): plain values, nothing is drawn.
package nodes;

import kotlin.jvm.functions.Function1;

public class LayerNode {
    public Function1 layerBlock;
}
