// Stand-in for androidx.core.graphics.Insets (minified b1.c_2): a left, b top, c right, d bottom.
package b1;

import androidx.core.graphics.Insets;

public final class c_2 extends Insets {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public c_2(android.graphics.Insets insets) {
        super(insets.left, insets.top, insets.right, insets.bottom);
        a = left;
        b = top;
        c = right;
        d = bottom;
    }
}
