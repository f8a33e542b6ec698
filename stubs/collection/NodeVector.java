// Stand-in for androidx.compose.runtime.collection.MutableVector (Compose): plain values, nothing is drawn.
package collection;

public class NodeVector extends L.g_2 {
    public NodeVector(Object[] content) {
        super(content);
    }

    public void add(Object element) {
        b(element);
    }

    public boolean isNotEmpty() {
        return l();
    }

    public Object removeAt(int index) {
        return n(index);
    }

    public int getSize() {
        return r;
    }
}
