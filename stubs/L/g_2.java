// Stand-in for androidx.compose.runtime.collection.MutableVector (Compose): plain values, nothing is drawn.
package L;

import java.util.Arrays;

public class g_2 {
    private Object[] content;
    public int r;

    public g_2(Object[] content) {
        this.content = content;
    }

    public void b(Object element) {
        if (r == content.length) {
            content = Arrays.copyOf(content, r * 2 + 1);
        }
        content[r++] = element;
    }

    public boolean l() {
        return r != 0;
    }

    public Object n(int index) {
        Object removed = content[index];
        System.arraycopy(content, index + 1, content, index, r - index - 1);
        content[--r] = null;
        return removed;
    }
}
