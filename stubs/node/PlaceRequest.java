// Stand-in for the placement of a Compose layout node (Compose): plain values, nothing is drawn.
package node;

import kotlin.jvm.functions.Function1;

public class PlaceRequest {
    public final long position;
    public final float zIndex;
    public final Function1 layerBlock;

    public PlaceRequest(long position, float zIndex, Function1 layerBlock) {
        this.position = position;
        this.zIndex = zIndex;
        this.layerBlock = layerBlock;
    }
}
