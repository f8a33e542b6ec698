// Stand-in for androidx.compose.runtime.collection.MutableVector (Compose): plain values, nothing is drawn.
package vector;

public class NodeVector extends collection.NodeVector {
    public NodeVector(Object[] content) {
        super(content);
    }
}
